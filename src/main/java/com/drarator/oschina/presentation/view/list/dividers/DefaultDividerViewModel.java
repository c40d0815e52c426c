/*
 * An Epoxy model that creates DefaultDividerView in code and styles it with Paris. Binding applies
 * the model's style only when it differs from the style saved in the view's epoxy_saved_view_style
 * tag, or on a rebind from the previous model's style, and then records it in that tag. Before a
 * bind it checks that the model was not changed after being added. On a pool thread it also checks
 * that the style sets the same attributes as DEFAULT_STYLE. Listeners run after bind and after
 * unbind, and the divider spans every grid column.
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

public class DefaultDividerViewModel extends EpoxyModel<DefaultDividerView> implements GeneratedModel<DefaultDividerView> {
    private OnModelBoundListener<DefaultDividerViewModel, DefaultDividerView> boundListener;
    private OnModelUnboundListener<DefaultDividerViewModel, DefaultDividerView> visibilityListener;

    private final BitSet setAttributes = new BitSet(1);
    /**
     * Built once for the class from the builder defaults. It is both the starting value of style
     * and the reference for the attribute check in handlePreBind.
     */
    private static final com.airbnb.paris.styles.Style DEFAULT_STYLE =
            new DefaultDividerStyleApplier.DefaultDividerStyleBuilder().applyDefaults().build();
    private com.airbnb.paris.styles.Style style = DEFAULT_STYLE;
    @Override
    protected int getViewType() {
        // No layout resource backs this model, because getDefaultLayout throws, so no layout id is
        // given as the view type.
        return 0;
    }
    protected DefaultDividerView createView(ViewGroup viewGroup) {
        DefaultDividerView v = new DefaultDividerView(viewGroup.getContext());
        // These are only the starting params. bind then applies style, whose defaults set width to
        // match parent and height to wrap content through the style applier.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }
    /**
     * Always throws, because views come from createView. Calls through layout(int) reach the same
     * exception.
     */
    public DefaultDividerViewModel setLayoutRes(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }
    public DefaultDividerViewModel setId(long id) {
        // Calls super rather than this.id, because the id(long) override below forwards to setId
        // and would otherwise recurse without end; setKey and setShown follow the same rule.
        super.id(id);
        return this;
    }
    public DefaultDividerViewModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }
    public DefaultDividerViewModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for the later validateStateHasNotChangedSinceAdded checks, which
        // compare against its state at this point.
        addWithDebugValidation(controller);
    }
    @Override
    public void handlePreBind(EpoxyViewHolder holder, DefaultDividerView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        // A matching tag means this style is already on this view, so the attribute check is
        // skipped.
        if (Objects.equals(this.style, view.getTag(R.id.epoxy_saved_view_style))) {
            return;
        }
        final DefaultDividerView view2 = view;
        final int i = position;
        // The check runs on the shared AsyncTask pool. An invalid style therefore raises its
        // IllegalStateException on that pool thread, not inside the bind call. The position is
        // copied into a final local for the message.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    StyleApplierUtils.Companion.assertSameAttributes(new DefaultDividerStyleApplier(view2), DefaultDividerViewModel.this.style, DefaultDividerViewModel.DEFAULT_STYLE);
                } catch (AssertionError e) {
                    throw new IllegalStateException("DefaultDividerViewModel_ model at position " + i + " has an invalid style:\n\n" + e.getMessage());
                }
            }
        });
    }
    @Override
    public void bind(DefaultDividerView view) {
        // The tag caches the last style applied to this view. For example, binding two default
        // models in turn to one view applies DEFAULT_STYLE once and skips the second time.
        if (!Objects.equals(this.style, view.getTag(R.id.epoxy_saved_view_style))) {
            new DefaultDividerStyleApplier(view).apply(this.style);
            view.setTag(R.id.epoxy_saved_view_style, this.style);
        }
        super.bind(view);
    }
    @Override
    public void handlePostBind(DefaultDividerView view, int position) {
        OnModelBoundListener<DefaultDividerViewModel, DefaultDividerView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        // Runs after the listener, so a listener that changes this model triggers the "changed
        // during the bind call" failure.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    @Override
    public void bind(DefaultDividerView view, EpoxyModel previousModel) {
        // A previous model of another type has no style to compare, so the tag-based bind is used.
        if (!(previousModel instanceof DefaultDividerViewModel)) {
            bind(view);
            return;
        }
        DefaultDividerViewModel that = (DefaultDividerViewModel) previousModel;
        // Compares with the previous model's style instead of the view tag, and still updates the
        // tag so a later plain bind sees what was applied.
        if (!Objects.equals(this.style, that.style)) {
            new DefaultDividerStyleApplier(view).apply(this.style);
            view.setTag(R.id.epoxy_saved_view_style, this.style);
        }
        super.bind(view);
    }
    @Override
    public void unbind(DefaultDividerView view) {
        super.unbind(view);
        OnModelUnboundListener<DefaultDividerViewModel, DefaultDividerView> listener = this.visibilityListener;
        if (listener != null) {
            // Called only after the base unbind has run.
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
        if (!(o instanceof DefaultDividerViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DefaultDividerViewModel that = (DefaultDividerViewModel) o;
        // Listeners count only by whether each is set, not by identity, so models with different
        // non-null listeners can still be equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Null-safe style comparison: two null styles match, and one null against one non-null
        // does not.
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
        // Example: a super hash of 7, no bound listener, a visibility listener and a style hash of
        // 5 give r = 217, h = 6728 and a result of 208573.
        int r = (super.hashCode() * 31) + (this.boundListener != null ? 1 : 0);
        int h = (r * 31) + (this.visibilityListener == null ? 0 : 1);
        return (h * 31) + (this.style != null ? this.style.hashCode() : 0);
    }
    @Override
    public String toString() {
        return "DefaultDividerViewModel_{style=" + this.style + "}" + super.toString();
    }
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Always the full span count, so in a 3-column grid the divider takes all 3 columns.
        return spanCount;
    }
    @Override
    protected View buildView(ViewGroup viewGroup) {
        return createView(viewGroup);
    }
    @Override
    public EpoxyModel layout(int layoutRes) {
        // Goes to setLayoutRes, which throws, so any attempt to set a layout is rejected.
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
