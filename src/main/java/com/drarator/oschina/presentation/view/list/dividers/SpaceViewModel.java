/*
 * An Epoxy model that creates SpaceView in code and styles it with Paris. A bind applies the style
 * only when it differs from the one saved in the view's epoxy_saved_view_style tag, or from the
 * previous model's style on a rebind, and then saves it there. Before binding, it checks that the
 * model has not changed since it was added. On a pool thread it also checks that the style sets
 * the same attributes as DEFAULT_STYLE. Listeners run after bind and unbind, and the item takes
 * the full grid width.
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

public class SpaceViewModel extends EpoxyModel<SpaceView> implements GeneratedModel<SpaceView> {
    private OnModelBoundListener<SpaceViewModel, SpaceView> boundListener;
    private OnModelUnboundListener<SpaceViewModel, SpaceView> visibilityListener;

    private final BitSet setAttributes = new BitSet(1);
    /**
     * Built once for the class. It is the initial style and the attribute reference in
     * handlePreBind.
     */
    private static final com.airbnb.paris.styles.Style DEFAULT_STYLE =
            new SpaceStyleApplier.SpaceStyleBuilder().applyDefaults().build();
    private com.airbnb.paris.styles.Style style = DEFAULT_STYLE;
    @Override
    protected int getViewType() {
        // getDefaultLayout throws, so there is no layout id to give as the view type.
        return 0;
    }
    protected SpaceView createView(ViewGroup viewGroup) {
        SpaceView v = new SpaceView(viewGroup.getContext());
        // Starts with wrap-content width; the default style applied during bind sets width to
        // match parent and height to 35.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }
    /**
     * Always throws, because SpaceView comes from createView. layout(int) forwards here.
     */
    public SpaceViewModel setLayoutRes(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }
    public SpaceViewModel setId(long id) {
        // Calls super because the id(long) override forwards here, and routing through this would
        // loop; setKey and setShown work the same way.
        super.id(id);
        return this;
    }
    public SpaceViewModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }
    public SpaceViewModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Allows validateStateHasNotChangedSinceAdded to compare later state against the state at
        // the time of adding.
        addWithDebugValidation(controller);
    }
    @Override
    public void handlePreBind(EpoxyViewHolder holder, SpaceView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        // The same style is already on this view, so the attribute check is skipped.
        if (Objects.equals(this.style, view.getTag(R.id.epoxy_saved_view_style))) {
            return;
        }
        final int i = position;
        final SpaceView view2 = view;

        // The check runs on the AsyncTask pool. An invalid style throws IllegalStateException on
        // that thread, naming the position copied into i.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    StyleApplierUtils.Companion.assertSameAttributes(new SpaceStyleApplier(view2), SpaceViewModel.this.style, SpaceViewModel.DEFAULT_STYLE);
                } catch (AssertionError e) {
                    throw new IllegalStateException("SpaceViewModel_ model at position " + i + " has an invalid style:\n\n" + e.getMessage());
                }
            }
        });
    }
    @Override
    public void bind(SpaceView view) {
        // Applies only on a cache miss. For example, rebinding a default model to a view tagged
        // with DEFAULT_STYLE leaves the view untouched.
        if (!Objects.equals(this.style, view.getTag(R.id.epoxy_saved_view_style))) {
            new SpaceStyleApplier(view).apply(this.style);
            view.setTag(R.id.epoxy_saved_view_style, this.style);
        }
        super.bind(view);
    }
    @Override
    public void handlePostBind(SpaceView view, int position) {
        OnModelBoundListener<SpaceViewModel, SpaceView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Comes after the listener, so a listener that alters the model is reported as a change
        // during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    @Override
    public void bind(SpaceView view, EpoxyModel previousModel) {
        // With no SpaceViewModel to compare, the tag-based bind decides whether to reapply.
        if (!(previousModel instanceof SpaceViewModel)) {
            bind(view);
            return;
        }
        SpaceViewModel that = (SpaceViewModel) previousModel;
        // Uses the previous model's style as the baseline, and still updates the tag for later
        // plain binds.
        if (!Objects.equals(this.style, that.style)) {
            new SpaceStyleApplier(view).apply(this.style);
            view.setTag(R.id.epoxy_saved_view_style, this.style);
        }
        super.bind(view);
    }
    @Override
    public void unbind(SpaceView view) {
        super.unbind(view);
        OnModelUnboundListener<SpaceViewModel, SpaceView> listener = this.visibilityListener;
        if (listener != null) {
            // Called only after the base unbind.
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
        if (!(o instanceof SpaceViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpaceViewModel that = (SpaceViewModel) o;
        // Listeners are compared by presence only, not by identity.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Null-safe style check: equal when both are null, unequal when only one is.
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
        // Example: a super hash of 1 with both listeners set and a style hash of 0 gives r = 32, h
        // = 993 and a result of 30783.
        int r = (super.hashCode() * 31) + (this.boundListener != null ? 1 : 0);
        int h = (r * 31) + (this.visibilityListener == null ? 0 : 1);
        return (h * 31) + (this.style != null ? this.style.hashCode() : 0);
    }
    @Override
    public String toString() {
        return "SpaceViewModel_{style=" + this.style + "}" + super.toString();
    }
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Always spans all columns; a spanCount of 2 yields 2.
        return spanCount;
    }
    @Override
    protected View buildView(ViewGroup viewGroup) {
        return createView(viewGroup);
    }
    @Override
    public EpoxyModel layout(int layoutRes) {
        // Passes to setLayoutRes, which always throws.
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
