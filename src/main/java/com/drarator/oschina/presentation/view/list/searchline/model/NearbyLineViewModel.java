/*
 * Describes a full-width Epoxy row that shows a list of NearbyLine values in a NearbyLineView
 * built in code. setNearbyLines must be called with a non-null list before addTo, which throws
 * otherwise, and the model must not change between addTo and the end of binding, as the two
 * validation calls check. bind hands the list to the view, while the two-argument bind calls the
 * view only when the list differs from the previous model's list.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarator.domain.model.NearbyLine;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model that binds a list of nearby lines to a {@link NearbyLineView}.
 */
public class NearbyLineViewModel extends EpoxyModel<NearbyLineView> implements GeneratedModel<
        NearbyLineView> {

    /**
     * Its one bit records that setNearbyLines has run; addTo reads it.
     */
    private final BitSet assignedFlags = new BitSet(1);
    /**
     * Kept by reference, so a later change to the list's contents also changes this model's equals
     * and hashCode.
     */
    private List<NearbyLine> nearbyLines;

    /**
     * Optional callbacks for bind and unbind; equality counts only whether each one is set.
     */
    private OnModelBoundListener<NearbyLineViewModel, NearbyLineView> onModelBoundListener;
    private OnModelUnboundListener<NearbyLineViewModel, NearbyLineView> onModelUnboundListener;

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Takes every column of a grid, e.g. 2 of 2.
        return spanCount;
    }

    @Override
    protected View buildView(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        return this.layoutResource(layoutRes);
    }

    @Override
    public EpoxyModel id(long id) {
        return this.setId(id);
    }

    @Override
    public EpoxyModel id(CharSequence id) {
        return this.setIdText(id);
    }

    @Override
    public EpoxyModel show(boolean visible) {
        return this.setShown(visible);
    }

    public NearbyLineViewModel setNearbyLines(List<NearbyLine> nearbyLines) {
        // Null is rejected before the flag or the mutation step, so a failed call leaves the model
        // as it was.
        if (nearbyLines == null) {
            throw new IllegalArgumentException("nearbyLines cannot be null");
        }
        this.assignedFlags.set(0);
        this.onMutation();
        this.nearbyLines = nearbyLines;
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // The check runs after the controller add; a model without a list fails here with
        // IllegalStateException.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for nearbyLines");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, NearbyLineView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(NearbyLineView view) {
        super.bind(view);

        // Passes the same list instance to the view, not a copy made here.
        view.setNearbyLines(this.nearbyLines);
    }

    @Override
    public void handlePostBind(NearbyLineView view, int position) {
        // The bound callback runs before the validation, so any change it makes to the model is
        // caught.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(NearbyLineView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof NearbyLineViewModel)) {
            bind(view);
            return;
        }
        NearbyLineViewModel that = (NearbyLineViewModel) previousModel;
        super.bind(view);
        // List.equals compares size and then elements in order, so a reordered list counts as
        // changed and is set again, while an equal list skips the call.
        if (this.nearbyLines != null ? !this.nearbyLines.equals(that.nearbyLines) : that.nearbyLines != null) {
            view.setNearbyLines(this.nearbyLines);
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    protected NearbyLineView createView(ViewGroup parent) {
        NearbyLineView view;
        view = new NearbyLineView(parent.getContext());
        // Full parent width and content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public NearbyLineViewModel layoutResource(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public NearbyLineViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public NearbyLineViewModel setIdText(CharSequence id) {
        super.id(id);
        return this;
    }

    public NearbyLineViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(NearbyLineView view) {
        super.unbind(view);

        // Only the callback runs; the view keeps the last list it was given.
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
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
        if (!(o instanceof NearbyLineViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NearbyLineViewModel that = (NearbyLineViewModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        // The lists are compared element by element through List.equals, the same test the
        // two-argument bind uses.
        if (this.nearbyLines != null ? !this.nearbyLines.equals(that.nearbyLines) : that.nearbyLines != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        // List.hashCode depends on the elements, so two equal lists with the same base hash and
        // callbacks give the same result.
        result = 31 * result + (nearbyLines != null ? nearbyLines.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NearbyLineViewModel_{"
                + "nearbyLines_List=" + nearbyLines
                + "}" + super.toString();
    }
}
