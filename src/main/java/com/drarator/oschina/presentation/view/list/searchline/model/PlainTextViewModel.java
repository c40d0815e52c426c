package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z;

import java.util.BitSet;

/**
 * Epoxy model that binds a text to a {@link PlainTextView}.
 */
public class PlainTextViewModel extends m<PlainTextView> implements q<
        PlainTextView> {

    private final BitSet assignedFlags = new BitSet(1);
    /**
     * The text starts as null and no bit is checked before binding, so calling setText is
     * optional.
     */
    private z text = new z((CharSequence) null);

    private v<PlainTextViewModel, PlainTextView> onModelBoundListener;
    private y<PlainTextViewModel, PlainTextView> onModelUnboundListener;

    @Override
    public int a(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }

    @Override
    protected View a(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    public m a(int layoutRes) {
        return this.layoutResource(layoutRes);
    }

    @Override
    public m a(long id) {
        return this.setId(id);
    }

    @Override
    public m a(CharSequence id) {
        return this.setIdText(id);
    }

    @Override
    public m a(boolean visible) {
        return this.setShown(visible);
    }

    @Override
    public void a(com.airbnb.epoxy.h holder) {
        super.a(holder);
        // There is no required field, so nothing throws after these calls.
        this.b(holder);
    }

    @Override
    public void a(p eModel, PlainTextView view, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(PlainTextView view) {
        super.a(view);
        view.setText(this.text.a(view.getContext()));
    }

    @Override
    public void a(PlainTextView view, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, view, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(PlainTextView view, m previousModel) {
        if (!(previousModel instanceof PlainTextViewModel)) {
            // A previous model of another type gives nothing to diff against, so the text is bound
            // through a(view).
            a(view);
            return;
        }
        PlainTextViewModel that = (PlainTextViewModel) previousModel;
        super.a(view);
        // The text is rebound only when it differs from the previous model's.
        if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
            view.setText(this.text.a(view.getContext()));
        }
    }

    @Override
    protected int b() {
        return 0;
    }

    protected PlainTextView createView(ViewGroup parent) {
        PlainTextView view;
        view = new PlainTextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public PlainTextViewModel layoutResource(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public PlainTextViewModel setId(long id) {
        super.a(id);
        return this;
    }

    public PlainTextViewModel setText(CharSequence text) {
        g();
        // There is no null check here, unlike in HistoryItemViewModel.setLineName.
        assignedFlags.set(0);
        this.text.a(text);
        return this;
    }

    public PlainTextViewModel setShown(boolean show) {
        super.a(show);
        return this;
    }

    @Override
    public void b(PlainTextView view) {
        super.b(view);

        // Nothing is cleared from the view after unbinding.
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, view);
        }
    }

    public PlainTextViewModel setIdText(CharSequence id) {
        super.a(id);
        return this;
    }

    @Override
    protected int d() {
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
        // The bound and unbound listeners add only 1 or 0, matching equals, which compares them by
        // presence.
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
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
