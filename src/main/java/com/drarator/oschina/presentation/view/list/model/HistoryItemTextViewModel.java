/*
 * Describes, for an Epoxy controller, a full-width list row that builds a HistoryItemTextView in
 * code and gives it one required text attribute. A caller chains an id and setText, then adds the
 * model to a controller, where addTo rejects it if setText was never called. During binding,
 * handlePreBind checks that the model is unchanged since it was added, bind writes the resolved
 * text to the view, and handlePostBind calls the bound listener and checks again. The text and the
 * presence of each listener feed equals and hashCode, which drive those checks and the partial
 * rebind.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

public class HistoryItemTextViewModel extends EpoxyModel<HistoryItemTextView> implements GeneratedModel<HistoryItemTextView> {

    // Bit 0 marks that the required text has been set
    private final BitSet assignedFlags = new BitSet(1);

    /**
     * Starts empty and is filled by setText; it stays unresolved until bind turns it into a string
     * with the view's Context.
     */
    private StringAttributeData text = new StringAttributeData();

    /**
     * Invoked from handlePostBind. Only whether it is null takes part in equals and hashCode, not
     * which listener it is.
     */
    private OnModelBoundListener<HistoryItemTextViewModel, HistoryItemTextView> boundListener;

    /**
     * Invoked from unbind after the base class has unbound the view.
     */
    private OnModelUnboundListener<HistoryItemTextViewModel, HistoryItemTextView> visibilityListener;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span makes the row fill a whole line in a grid; with 3 spans the row takes
        // all 3.
        return totalSpanCount;
    }

    @Override
    protected View buildView(ViewGroup parent) {
        // The view is built in code instead of being inflated, which is why both layout paths
        // below throw.
        return createView(parent);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        // Delegates to setLayoutRes, so any call to layout on this model throws.
        return setLayoutRes(layoutRes);
    }

    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return setIdText(key);
    }

    @Override
    public EpoxyModel show(boolean show) {
        return setShown(show);
    }

    protected HistoryItemTextView createView(ViewGroup parent) {
        HistoryItemTextView view = new HistoryItemTextView(parent.getContext());
        // Both dimensions wrap content; MarginLayoutParams lets the parent apply margins to the
        // row.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getViewType() {
        // A fixed type of 0 is returned, so nothing here needs a layout id; getDefaultLayout
        // throws.
        return 0;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after super.addTo and the debug validation, so those steps have already
        // run when a missing text throws.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for text");
        }
    }

    public HistoryItemTextViewModel setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    public HistoryItemTextViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public HistoryItemTextViewModel setText(CharSequence text) {
        // onMutation() is called before the attribute changes, as in every setter of these models.
        onMutation();
        this.assignedFlags.set(0);
        // A null text throws IllegalArgumentException and leaves the previously stored value in
        // place.
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        } else {
            this.text.setValue(text);
            return this;
        }
    }

    public HistoryItemTextViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    public HistoryItemTextViewModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HistoryItemTextView view,
            int position) {
        // Throws if a hashed attribute changed after addTo, for example when setText is called on
        // a model the controller already holds.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void bind(HistoryItemTextView object) {
        super.bind(object);
        // Resolution happens here with the view's Context, so a resource-backed value would be
        // read in the view's configuration.
        object.setText(text.toString(object.getContext()));
    }

    @Override
    public void handlePostBind(HistoryItemTextView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Placed after the listener call, so a bound listener that changes the model is also
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Rebinds only the attributes that differ from the previously bound model
    @Override
    public void bind(HistoryItemTextView object, EpoxyModel previousModel) {
        // A different model type, or null, gets a full bind instead.
        if (!(previousModel instanceof HistoryItemTextViewModel)) {
            bind(object);
            return;
        }

        HistoryItemTextViewModel that = (HistoryItemTextViewModel) previousModel;

        super.bind(object);
        // Only a differing text reaches the view; rebinding "abc" over a previous "abc" skips
        // setText entirely.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            object.setText(text.toString(object.getContext()));
        }
    }

    @Override
    public void unbind(HistoryItemTextView object) {
        super.unbind(object);
        if (visibilityListener != null) {
            visibilityListener.onModelUnbound(this, object);
        }
    }

    @Override
    public String toString() {
        return "HistoryItemTextViewModel_{"
                + "text_StringAttributeData=" + text
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryItemTextViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        HistoryItemTextViewModel that = (HistoryItemTextViewModel) o;

        // Listeners are compared only by presence, so two models with different non-null listeners
        // still count as equal here.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 and the text adds its hash, each step multiplying by 31, which
        // keeps hashCode consistent with equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

}
