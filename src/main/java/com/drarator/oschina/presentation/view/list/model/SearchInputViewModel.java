package com.drarator.oschina.presentation.view.list.model;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.h;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z;
import com.airbnb.paris.b_2;
import com.airbnb.paris.c.d;
import com.drarator.oschina.R;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for a SearchInputView that also carries a style; the hint is required and the search
 * listener is optional.
 */
public class SearchInputViewModel extends m<SearchInputView> implements q<SearchInputView> {

    /**
     * Built once and shared by every instance; new models start with this style.
     */
    private static final d DEFAULT_STYLE =
            new SearchInputStyleBuilder.DefaultStyleBuilder().applyDefaultStyle().b();

    private v<SearchInputViewModel, SearchInputView> boundListener;

    private y<SearchInputViewModel, SearchInputView> unboundListener;

    // Bit 0 marks that the required hint has been set
    private final BitSet assignedFlags = new BitSet(3);

    /**
     * The search_for resource is a default only; the check in a(h) still requires setHint.
     */
    private z hint = new z(R.string.search_for);

    private SearchInputView.OnSearchListener onSearchListener = null;

    private d style = DEFAULT_STYLE;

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
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for hint");
        }
    }

    @Override
    public void a(p p, final SearchInputView view, final int position) {
        a("The model was changed between being added to the controller and being bound.",
                position);
        // Validation runs only when the style differs from the one already recorded on the view.
        if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
            // Validates the style in the background; an invalid style fails with the model position
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        b_2.a_4.a(new SearchInputStyleBuilder(view), SearchInputViewModel.this.style,
                                DEFAULT_STYLE);
                    } catch (AssertionError error) {
                        // The model's position is put in the message so a bad style can be traced
                        // to its row.
                        throw new IllegalStateException("SearchInputViewModel_ model at position "
                                + position + " has an invalid style:\n\n" + error.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void a(SearchInputView object) {
        // The view stores the last applied style under a tag, so a recycled view with the same
        // style is not styled again.
        if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
            new SearchInputStyleBuilder(object).b(style);
            object.setTag(R.id.epoxy_saved_view_style, style);
        }
        // Style is applied before the parent step and the attribute setters.
        super.a(object);
        object.setHint(hint.a(object.getContext()));
        // A null listener is passed through as is.
        object.setOnSearchListener(onSearchListener);
    }

    @Override
    public void a(SearchInputView object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    // Rebinds only the attributes that differ from the previously bound model
    @Override
    public void a(SearchInputView object, m previousModel) {
        if (!(previousModel instanceof SearchInputViewModel)) {
            a(object);
            return;
        }

        SearchInputViewModel that = (SearchInputViewModel) previousModel;

        // Restyles only when the style differs from the previous model's; the tag is updated to
        // match.
        if (!Objects.equals(style, that.style)) {
            new SearchInputStyleBuilder(object).b(style);
            object.setTag(R.id.epoxy_saved_view_style, style);
        }
        super.a(object);
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            object.setHint(hint.a(object.getContext()));
        }
        // Only a change between set and unset reaches the view, matching how equals treats the
        // listener.
        if ((onSearchListener == null) != (that.onSearchListener == null)) {
            object.setOnSearchListener(onSearchListener);
        }
    }

    @Override
    protected int b() {
        return 0;
    }

    protected SearchInputView createView(ViewGroup parent) {
        SearchInputView view = new SearchInputView(parent.getContext());
        // Wraps its content in both directions.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public SearchInputViewModel setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    public SearchInputViewModel setId(long id) {
        super.a(id);
        return this;
    }

    /**
     * g() and bit 0 come before the null check; a null hint is rejected with
     * IllegalArgumentException.
     */
    public SearchInputViewModel setHint(CharSequence hint) {
        g();
        this.assignedFlags.set(0);
        if (hint == null) {
            throw new IllegalArgumentException("hint cannot be null");
        }
        this.hint.a(hint);
        return this;
    }

    public SearchInputViewModel setShown(boolean show) {
        super.a(show);
        return this;
    }

    /**
     * After unbinding, the view always holds no search listener.
     */
    @Override
    public void b(SearchInputView object) {
        super.b(object);
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
        // Cleared after the unbound listener has run.
        object.setOnSearchListener(null);
    }

    public SearchInputViewModel setIdText(CharSequence key) {
        super.a(key);
        return this;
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
        if (!(o instanceof SearchInputViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SearchInputViewModel that = (SearchInputViewModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Hint and style compare by value; the three listeners only by whether they are set.
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            return false;
        }
        if ((onSearchListener == null) != (that.onSearchListener == null)) {
            return false;
        }
        if (style != null ? !style.equals(that.style) : that.style != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        // Terms follow equals: 0 or 1 for each listener, value hashes for hint and style.
        result = 31 * result + (onSearchListener == null ? 0 : 1);
        result = 31 * result + (style != null ? style.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchInputViewModel_{"
                + "hint_StringAttributeData=" + hint
                + ", onSearch_onSearchListener=" + onSearchListener
                + ", style=" + style
                + "}"
                + super.toString();
    }

}
