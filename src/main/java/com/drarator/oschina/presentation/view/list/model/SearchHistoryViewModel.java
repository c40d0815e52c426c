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
import com.drarator.oschina.R;

import java.util.BitSet;

/**
 * Model for a full-width SearchHistoryView; the header text is required.
 */
public class SearchHistoryViewModel extends m<SearchHistoryView> implements q<SearchHistoryView> {

    private v<SearchHistoryViewModel, SearchHistoryView> boundListener;

    private y<SearchHistoryViewModel, SearchHistoryView> unboundListener;

    // Bit 0 marks that the required header has been set
    private final BitSet assignedFlags = new BitSet(1);

    /**
     * Starts at the search_history string resource, but that default alone does not satisfy the
     * check in a(h).
     */
    private z header = new z(R.string.search_history);

    @Override
    public int a(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected View a(ViewGroup parent) {
        return createView(parent);
    }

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

    @Override
    public void a(h params) {
        super.a(params);
        b(params);
        // Throws unless setHeader was called, even though header already holds a default resource.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for header");
        }
    }

    @Override
    public void a(p p, SearchHistoryView view, int position) {
        a("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void a(SearchHistoryView object) {
        super.a(object);
        // The header resource is resolved to text with the view's context on each full bind.
        object.setHeader(header.a(object.getContext()));
    }

    @Override
    public void a(SearchHistoryView object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    // Rebinds only the attributes that differ from the previously bound model
    @Override
    public void a(SearchHistoryView object, m previousModel) {
        if (!(previousModel instanceof SearchHistoryViewModel)) {
            a(object);
            return;
        }

        SearchHistoryViewModel that = (SearchHistoryViewModel) previousModel;

        super.a(object);
        // setHeader on the view is skipped when the header equals the previous model's.
        if (header != null ? !header.equals(that.header) : that.header != null) {
            object.setHeader(header.a(object.getContext()));
        }
    }

    @Override
    protected int b() {
        return 0;
    }

    protected SearchHistoryView createView(ViewGroup parent) {
        SearchHistoryView view = new SearchHistoryView(parent.getContext());
        // Full width, content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Takes a string resource id; it is resolved only when the model is bound.
     */
    public SearchHistoryViewModel setHeader(int header) {
        g();
        this.assignedFlags.set(0);
        this.header.a(header);
        return this;
    }

    public SearchHistoryViewModel setId(long id) {
        super.a(id);
        return this;
    }

    public SearchHistoryViewModel setIdText(CharSequence key) {
        super.a(key);
        return this;
    }

    public SearchHistoryViewModel setShown(boolean show) {
        super.a(show);
        return this;
    }

    @Override
    public void b(SearchHistoryView object) {
        super.b(object);
        // The unbound listener hears about the view only after the parent step.
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    public SearchHistoryViewModel setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    @Override
    protected int d() {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchHistoryViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SearchHistoryViewModel that = (SearchHistoryViewModel) o;

        // Listeners compare by presence only, not identity.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (header != null ? !header.equals(that.header) : that.header != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener terms are 0 or 1, mirroring equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchHistoryViewModel_{"
                + "header_StringAttributeData=" + header
                + "}"
                + super.toString();
    }

}
