/*
 * Describes a SearchInputView row with a required hint, an optional search listener and a Paris
 * style that starts as DEFAULT_STYLE. After addTo confirms that setHint was called, bind applies
 * the style when it differs from the one recorded in the view's epoxy_saved_view_style tag, then
 * sets the hint and the listener. handlePreBind also checks, on a pool thread, that the style sets
 * the same attributes as the default, naming the model position if it does not. Unbind sets the
 * search listener to null, so a recycled view holds none until it is bound again.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.paris.StyleApplierUtils;
import com.airbnb.paris.styles.Style;
import com.drarator.oschina.R;

import java.util.BitSet;
import java.util.Objects;

public class SearchInputViewModel extends EpoxyModel<SearchInputView> implements GeneratedModel<SearchInputView> {

    /**
     * Built once when the class loads, and used as the initial style of each instance.
     */
    private static final Style DEFAULT_STYLE =
            new SearchInputStyleBuilder.DefaultStyleBuilder().applyDefaultStyle().build();

    private OnModelBoundListener<SearchInputViewModel, SearchInputView> boundListener;

    private OnModelUnboundListener<SearchInputViewModel, SearchInputView> unboundListener;

    // Bit 0 marks that the required hint has been set
    private final BitSet assignedFlags = new BitSet(3);

    /**
     * The search_for resource is a default only; the check in addTo still requires setHint.
     */
    private StringAttributeData hint = new StringAttributeData(R.string.search_for);

    /**
     * Optional; null is allowed, and unbind puts null back on the view.
     */
    private SearchInputView.OnSearchListener onSearchListener = null;

    /**
     * Compared with the view's saved-style tag by equals, so an equal style is not applied again.
     */
    private Style style = DEFAULT_STYLE;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected View buildView(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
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

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for hint");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final SearchInputView view, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
        // The background check is queued only when the view's recorded style differs, which is the
        // case where bind is about to apply it.
        if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
            // Validates the style in the background; an invalid style fails with the model position
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Compares the attributes set by this model's style with those set by
                        // DEFAULT_STYLE through a new applier on the same view.
                        StyleApplierUtils.Companion.assertSameAttributes(new SearchInputStyleBuilder(view), SearchInputViewModel.this.style,
                                DEFAULT_STYLE);
                    } catch (AssertionError error) {
                        // The message carries the position captured when handlePreBind ran.
                        throw new IllegalStateException("SearchInputViewModel_ model at position "
                                + position + " has an invalid style:\n\n" + error.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void bind(SearchInputView object) {
        // The tag holds the last style applied to this view, so a recycled view already styled
        // with an equal style is left as it is.
        if (!Objects.equals(style, object.getTag(R.id.epoxy_saved_view_style))) {
            new SearchInputStyleBuilder(object).apply(style);
            // The tag is written after apply succeeds, so it only records a style that has
            // actually been applied.
            object.setTag(R.id.epoxy_saved_view_style, style);
        }
        // The style goes on before super.bind and the attributes, so the hint and listener are set
        // on the styled view.
        super.bind(object);
        object.setHint(hint.toString(object.getContext()));
        // Passed as is, null included, replacing whatever listener the view had.
        object.setOnSearchListener(onSearchListener);
    }

    @Override
    public void handlePostBind(SearchInputView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Rebinds only the attributes that differ from the previously bound model
    @Override
    public void bind(SearchInputView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof SearchInputViewModel)) {
            bind(object);
            return;
        }

        SearchInputViewModel that = (SearchInputViewModel) previousModel;

        // A partial rebind compares against the previous model's style rather than the view tag,
        // yet it still updates the tag.
        if (!Objects.equals(style, that.style)) {
            new SearchInputStyleBuilder(object).apply(style);
            object.setTag(R.id.epoxy_saved_view_style, style);
        }
        super.bind(object);
        // An unchanged hint leaves the view's hint untouched.
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            object.setHint(hint.toString(object.getContext()));
        }
        // The listener is reset only when it turns from null to non-null or back, matching equals,
        // which also compares listeners by presence.
        if ((onSearchListener == null) != (that.onSearchListener == null)) {
            object.setOnSearchListener(onSearchListener);
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    protected SearchInputView createView(ViewGroup parent) {
        SearchInputView view = new SearchInputView(parent.getContext());
        // Both dimensions wrap content, unlike the full-width rows.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public SearchInputViewModel setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    public SearchInputViewModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation() and bit 0 come before the null check; a null hint is rejected with
     * IllegalArgumentException.
     */
    public SearchInputViewModel setHint(CharSequence hint) {
        onMutation();
        this.assignedFlags.set(0);
        if (hint == null) {
            throw new IllegalArgumentException("hint cannot be null");
        }
        this.hint.setValue(hint);
        return this;
    }

    public SearchInputViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(SearchInputView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Runs after the unbound listener, so that listener still sees the view with its search
        // listener attached.
        object.setOnSearchListener(null);
    }

    public SearchInputViewModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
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
        if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
            return false;
        }
        // Listeners count by presence only, while the style is compared with Style.equals.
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
        // Each listener presence adds 1 or 0, and the hint and style add their hashes, keeping
        // this consistent with equals.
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
