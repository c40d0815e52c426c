/*
 * An Epoxy model that builds FullDividerView in code and styles it with Paris. On bind, the style
 * is applied only when it differs from the one saved in the epoxy_saved_view_style tag, or from
 * the previous model's style on a rebind, and is then stored in that tag. Pre-bind steps check
 * that the model was not changed after being added. A pool thread checks that the style sets the
 * same attributes as DEFAULT_STYLE. Listeners follow bind and unbind, and the item fills every
 * grid column.
 */
package com.drarator.oschina.presentation.view.list.dividers;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.paris.StyleApplierUtils;
import com.drarator.oschina.R;

import java.util.BitSet;
import java.util.Objects;

public class FullDividerViewModel extends EpoxyModel<FullDividerView> implements GeneratedModel<FullDividerView> {
    private OnModelBoundListener<FullDividerViewModel, FullDividerView> boundListener;
    private OnModelUnboundListener<FullDividerViewModel, FullDividerView> visibilityListener;

    private final BitSet setAttributes = new BitSet(1);
    /**
     * Created once for the class. It starts as each model's style and is the reference for the
     * background attribute check.
     */
    private static final com.airbnb.paris.styles.Style DEFAULT_STYLE =
            new FullDividerStyleApplier.FullDividerStyleBuilder().applyDefaults().build();
    private com.airbnb.paris.styles.Style style = DEFAULT_STYLE;
    @Override
    protected int getViewType() {
        // No layout resource exists for this model, because getDefaultLayout throws, so no layout
        // id is used as the view type.
        return 0;
    }
    protected FullDividerView createView(ViewGroup viewGroup) {
        FullDividerView v = new FullDividerView(viewGroup.getContext());
        // Starting params only; the style applied during bind can set layout attributes again.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }
    /**
     * Always throws, because views come from createView. The layout(int) override forwards here.
     */
    public FullDividerViewModel setLayoutRes(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }
    public FullDividerViewModel setId(long id) {
        // Uses super because id(long) below forwards to setId, and a call through this would
        // recurse endlessly; the same holds for setKey and setShown.
        super.id(id);
        return this;
    }
    public FullDividerViewModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }
    public FullDividerViewModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Lets the later validateStateHasNotChangedSinceAdded calls compare the model against its
        // state as it was when added.
        addWithDebugValidation(controller);
    }
    @Override
    public void handlePreBind(EpoxyViewHolder holder, FullDividerView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        // The style is already on this view, so there is nothing to validate.
        if (Objects.equals(this.style, view.getTag(R.id.epoxy_saved_view_style))) {
            return;
        }
        final FullDividerView view2 = view;
        final int i = position;
        // Validation runs on the AsyncTask pool. A mismatch throws IllegalStateException on that
        // thread, with the position captured in a final local.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    StyleApplierUtils.Companion.assertSameAttributes(new FullDividerStyleApplier(view2), FullDividerViewModel.this.style, FullDividerViewModel.DEFAULT_STYLE);
                } catch (AssertionError e) {
                    throw new IllegalStateException("FullDividerViewModel_ model at position " + i + " has an invalid style:\n\n" + e.getMessage());
                }
            }
        });
    }
    @Override
    public void bind(FullDividerView view) {
        // Reapplies only when the view's cached style differs. Storing the style afterwards lets
        // the next bind with the same style skip the applier.
        if (!Objects.equals(this.style, view.getTag(R.id.epoxy_saved_view_style))) {
            new FullDividerStyleApplier(view).apply(this.style);
            view.setTag(R.id.epoxy_saved_view_style, this.style);
        }
        super.bind(view);
    }
    @Override
    public void handlePostBind(FullDividerView view, int position) {
        OnModelBoundListener<FullDividerViewModel, FullDividerView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Placed after the listener, so changes the listener makes to the model are caught as
        // "changed during the bind call".
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    @Override
    public void bind(FullDividerView view, EpoxyModel previousModel) {
        // Another model type offers no style to diff against, so the tag-based path handles it.
        if (!(previousModel instanceof FullDividerViewModel)) {
            bind(view);
            return;
        }
        FullDividerViewModel that = (FullDividerViewModel) previousModel;
        // Diffs against the previous model's style. Updating the tag keeps it in line with what
        // the view now shows.
        if (!Objects.equals(this.style, that.style)) {
            new FullDividerStyleApplier(view).apply(this.style);
            view.setTag(R.id.epoxy_saved_view_style, this.style);
        }
        super.bind(view);
    }
    @Override
    public void unbind(FullDividerView view) {
        super.unbind(view);
        OnModelUnboundListener<FullDividerViewModel, FullDividerView> listener = this.visibilityListener;
        if (listener != null) {
            // Runs only after the base unbind.
            listener.onModelUnbound(this, view);
        }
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
        if (!(o instanceof FullDividerViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FullDividerViewModel that = (FullDividerViewModel) o;
        // Only the presence of each listener is compared, so two models with different non-null
        // listeners still match.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Null-safe: both styles null match, and a null against a non-null style does not.
        if (this.style != null) {
            if (!this.style.equals(that.style)) {
                return false;
            }
        } else if (that.style != null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Example: a super hash of 2, a bound listener, no visibility listener and a style hash of
        // 4 give r = 63, h = 1953 and a result of 60547.
        int r = (super.hashCode() * 31) + (this.boundListener != null ? 1 : 0);
        int h = (r * 31) + (this.visibilityListener == null ? 0 : 1);
        return (h * 31) + (this.style != null ? this.style.hashCode() : 0);
    }
    @Override
    public String toString() {
        return "FullDividerViewModel_{style=" + this.style + "}" + super.toString();
    }
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns spanCount unchanged; with 4 columns the item spans all 4.
        return spanCount;
    }
    @Override
    protected View buildView(ViewGroup viewGroup) {
        return createView(viewGroup);
    }
    @Override
    public EpoxyModel layout(int layoutRes) {
        // Forwards to setLayoutRes, which throws.
        return setLayoutRes(layoutRes);
    }
    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }
    @Override
    public EpoxyModel id(CharSequence key) {
        return setKey(key);
    }
    @Override
    public EpoxyModel show(boolean shown) {
        return setShown(shown);
    }
}
