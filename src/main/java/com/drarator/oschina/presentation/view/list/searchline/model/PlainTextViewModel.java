/*
 * Describes a full-width Epoxy row that shows one text in a PlainTextView built in code. setText
 * stores the text, and bind resolves it with the view's context; the two-argument bind skips the
 * call when the text equals the previous model's text. No value is required before addTo, and the
 * validation calls before and after bind check that the model did not change after it was added.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

/**
 * Epoxy model that binds a text to a {@link PlainTextView}.
 */
public class PlainTextViewModel extends EpoxyModel<PlainTextView> implements GeneratedModel<
        PlainTextView> {

    /**
     * Bit 0 marks that setText has run; addTo does not check it.
     */
    private final BitSet assignedFlags = new BitSet(1);
    /**
     * Starts from a null default, and its value becomes a string only at bind time.
     */
    private StringAttributeData text = new StringAttributeData(null);

    private OnModelBoundListener<PlainTextViewModel, PlainTextView> onModelBoundListener;
    private OnModelUnboundListener<PlainTextViewModel, PlainTextView> onModelUnboundListener;

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the row fill the whole grid width.
        return spanCount;
    }

    @Override
    protected View buildView(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        return this.layoutResource(layoutRes);
    }

    @Override
    public EpoxyModel id(long id) {
        return this.setId(id);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return this.setIdText(id);
    }

    @Override
    public EpoxyModel show(boolean visible) {
        return this.setShown(visible);
    }

    /**
     * No text is required, so there is no flag check after the controller add.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PlainTextView view, int position) {
        // Fails if the model changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(PlainTextView view) {
        super.bind(view);
        // The text is resolved with the view's context on each full bind.
        view.setText(this.text.toString(view.getContext()));
    }

    @Override
    public void handlePostBind(PlainTextView view, int position) {
        // The bound callback runs before the validation, so a change it makes to the model is
        // reported.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(PlainTextView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof PlainTextViewModel)) {
            // A previous model of another type gives nothing to diff against, so the text is bound
            // through bind(view).
            bind(view);
            return;
        }
        PlainTextViewModel that = (PlainTextViewModel) previousModel;
        super.bind(view);
        // The text is compared by value through StringAttributeData.equals; equal text skips
        // setText.
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            view.setText(this.text.toString(view.getContext()));
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    protected PlainTextView createView(ViewGroup parent) {
        PlainTextView view;
        view = new PlainTextView(parent.getContext());
        // Full parent width and content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public PlainTextViewModel layoutResource(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public PlainTextViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public PlainTextViewModel setText(CharSequence text) {
        // onMutation runs before the write so Epoxy can reject a change after the model was added;
        // null is not checked here.
        onMutation();
        assignedFlags.set(0);
        this.text.setValue(text);
        return this;
    }

    public PlainTextViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(PlainTextView view) {
        super.unbind(view);

        // Only the unbound callback runs; the text stays on the view until the next bind.
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
    }

    public PlainTextViewModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlainTextViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PlainTextViewModel that = (PlainTextViewModel) o;
        // The callbacks are compared only by whether they are set, and the text by value.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        // The callbacks add 1 or 0 and the text adds its own hash, so equal text gives equal
        // hashes when the rest matches.
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlainTextViewModel_{"
                + "text_StringAttributeData=" + text
                + "}" + super.toString();
    }
}
