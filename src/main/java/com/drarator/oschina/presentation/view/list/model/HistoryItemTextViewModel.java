package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.h;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z;

import java.util.BitSet;

/**
 * Model for a HistoryItemTextView built in code rather than inflated; its only attribute, text,
 * must be set before the model is added.
 */
public class HistoryItemTextViewModel extends m<HistoryItemTextView> implements q<HistoryItemTextView> {

    // Bit 0 marks that the required text has been set
    private final BitSet assignedFlags = new BitSet(1);

    private z text = new z();

    private v<HistoryItemTextViewModel, HistoryItemTextView> boundListener;

    private y<HistoryItemTextViewModel, HistoryItemTextView> visibilityListener;

    /**
     * Returns the whole span count it receives, so in a 3-span grid the item takes all 3 spans.
     */
    @Override
    public int a(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected View a(ViewGroup parent) {
        return createView(parent);
    }

    /**
     * Always throws, because setLayoutRes rejects layout resources for this programmatic view.
     */
    @Override
    public m a(int layoutRes) {
        return setLayoutRes(layoutRes);
    }

    @Override
    public m a(long id) {
        return setId(id);
    }

    @Override
    public m a(CharSequence key) {
        return setIdText(key);
    }

    @Override
    public m a(boolean show) {
        return setShown(show);
    }

    protected HistoryItemTextView createView(ViewGroup parent) {
        HistoryItemTextView view = new HistoryItemTextView(parent.getContext());
        // WRAP_CONTENT in both directions, so the item is only as wide as its text.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int b() {
        return 0;
    }

    @Override
    protected int d() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The parent steps run first; afterwards the model is rejected if setText was never called.
     */
    @Override
    public void a(h params) {
        super.a(params);
        b(params);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for text");
        }
    }

    public HistoryItemTextViewModel setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    public HistoryItemTextViewModel setId(long id) {
        super.a(id);
        return this;
    }

    public HistoryItemTextViewModel setText(CharSequence text) {
        // g() is called before the attribute changes, as in every setter of these models.
        g();
        this.assignedFlags.set(0);
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        } else {
            this.text.a(text);
            return this;
        }
    }

    public HistoryItemTextViewModel setShown(boolean show) {
        super.a(show);
        return this;
    }

    public HistoryItemTextViewModel setIdText(CharSequence key) {
        super.a(key);
        return this;
    }

    @Override
    public void a(p p, HistoryItemTextView view,
            int position) {
        a("The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * Full bind: the text is resolved against the view's own context on every call.
     */
    @Override
    public void a(HistoryItemTextView object) {
        super.a(object);
        object.setText(text.a(object.getContext()));
    }

    @Override
    public void a(HistoryItemTextView object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    // Rebinds only the attributes that differ from the previously bound model
    @Override
    public void a(HistoryItemTextView object, m previousModel) {
        if (!(previousModel instanceof HistoryItemTextViewModel)) {
            a(object);
            return;
        }

        HistoryItemTextViewModel that = (HistoryItemTextViewModel) previousModel;

        super.a(object);
        // Text reaches the view only when it differs from the previous model's, so an unchanged
        // row skips setText.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            object.setText(text.a(object.getContext()));
        }
    }

    @Override
    public void b(HistoryItemTextView object) {
        // The parent step runs before the visibility listener is told.
        super.b(object);
        if (visibilityListener != null) {
            visibilityListener.a(this, object);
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

        // Listeners count only by whether they are set, so two models with different non-null
        // listeners still compare equal.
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
        // Listeners add 1 or 0, matching equals, so equal models always hash alike.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

}
