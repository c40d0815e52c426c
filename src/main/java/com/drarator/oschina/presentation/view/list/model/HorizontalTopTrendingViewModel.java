/*
 * Describes a full-width row holding a HorizontalTopTrendingView, which receives a required list
 * of nested Epoxy models. A caller sets an id and the list through setModels, then adds the row to
 * a controller, and addTo throws if setModels was never called. A full bind hands the list to the
 * view. A rebind against an earlier model of this class passes the list on only when it differs.
 * Unbind runs the unbound listener and then clears the view. Saved view state lets the inner
 * list's state be restored when the row is rebound.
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

import java.util.BitSet;
import java.util.List;

public class HorizontalTopTrendingViewModel extends EpoxyModel<HorizontalTopTrendingView> implements GeneratedModel<
        HorizontalTopTrendingView> {

    // Bit 0 marks that the required models have been set
    private final BitSet assignedFlags = new BitSet(1);

    /**
     * Keeps the caller's list reference as given, so later edits to that list change this model's
     * hashCode as well.
     */
    private List<? extends EpoxyModel<?>> models;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans the whole line, for example all 4 columns of a 4-span grid.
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

    protected HorizontalTopTrendingView createView(ViewGroup parent) {
        HorizontalTopTrendingView view = new HorizontalTopTrendingView(parent.getContext());
        // Width matches the parent so the horizontal strip runs across the row; height wraps its
        // content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returning true asks Epoxy to save and restore the view's state when the row is recycled
        // and bound again, such as its inner scroll position.
        return true;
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
        if (!this.assignedFlags.get(0)) {
            // Only bit 0 is checked, so calling setModels with any non-null list, even an empty
            // one, satisfies it.
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    public HorizontalTopTrendingViewModel setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    public HorizontalTopTrendingViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public HorizontalTopTrendingViewModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public HorizontalTopTrendingViewModel setModels(List<? extends EpoxyModel<?>> models) {
        // Unlike setText in the other models, null is rejected before bit 0 or onMutation run, so
        // a failed call changes nothing.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedFlags.set(0);
        onMutation();
        this.models = models;
        return this;
    }

    public HorizontalTopTrendingViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, HorizontalTopTrendingView view,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void bind(HorizontalTopTrendingView object) {
        super.bind(object);
        // The same list reference is passed to the view on each full bind.
        object.setModels(models);
    }

    @Override
    public void handlePostBind(HorizontalTopTrendingView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Rebinds only the attributes that differ from the previously bound model
    @Override
    public void bind(HorizontalTopTrendingView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof HorizontalTopTrendingViewModel)) {
            bind(object);
            return;
        }

        HorizontalTopTrendingViewModel that = (HorizontalTopTrendingViewModel) previousModel;

        super.bind(object);
        // List.equals compares element by element, so a new list holding equal models in the same
        // order skips setModels.
        if (models != null ? !models.equals(that.models) : that.models != null) {
            object.setModels(models);
        }
    }

    @Override
    public void unbind(HorizontalTopTrendingView object) {
        super.unbind(object);
        if (visibilityListener != null) {
            visibilityListener.onModelUnbound(this, object);
        }
        // clear() runs on every unbind, after the visibility listener.
        object.clear();
    }

    @Override
    public String toString() {
        return "HorizontalTopTrendingViewModel_{"
                + "models_List=" + models
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HorizontalTopTrendingViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        HorizontalTopTrendingViewModel that = (HorizontalTopTrendingViewModel) o;

        // Listeners count only by presence; the list itself must be equal element by element.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (models != null ? !models.equals(that.models) : that.models != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // A list's hashCode is built from its elements, so equal lists give equal contributions
        // here.
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    /**
     * Declared after the methods but read by handlePostBind, equals and hashCode like the other
     * fields.
     */
    private OnModelBoundListener<HorizontalTopTrendingViewModel, HorizontalTopTrendingView> boundListener;

    /**
     * Called in unbind before the view is cleared.
     */
    private OnModelUnboundListener<HorizontalTopTrendingViewModel, HorizontalTopTrendingView> visibilityListener;

}
