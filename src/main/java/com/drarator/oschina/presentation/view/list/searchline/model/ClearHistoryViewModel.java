/*
 * Epoxy model for the clear-history row: it creates a ClearHistoryView in code, hands it a click
 * listener on bind, removes that listener on unbind, and spans the full grid width. Setters record
 * each change with onMutation and return this type for chaining, and the pre-bind and post-bind
 * steps check for changes made after the model was added or during bind. Equality and hashing look
 * only at whether each listener is set, not at which listener it is.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

public class ClearHistoryViewModel extends EpoxyModel<ClearHistoryView>
        implements GeneratedModel<ClearHistoryView> {
    /**
     * Bit 0 is set once a clear-click listener has been given through setOnClearClickListener.
     */
    private final BitSet attributeFlags = new BitSet(1);
    private OnModelBoundListener<ClearHistoryViewModel, ClearHistoryView> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ClearHistoryViewModel, ClearHistoryView> onUnbindListener_epoxyGeneratedModel;
    private View.OnClickListener clearClickListener_OnClickListener = null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill a whole grid row, for example 4 of 4
        // spans.
        return totalSpanCount;
    }


    @Override
    protected View buildView(ViewGroup parent) {
        return createView(parent);
    }

    /**
     * The base fluent methods are routed to the typed setters below, so chained calls keep
     * returning this model.
     */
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
        return setId(key);
    }

    @Override
    public EpoxyModel show(boolean show) {
        return setShown(show);
    }

    public ClearHistoryViewModel setOnClearClickListener(View.OnClickListener clearClickListener) {
        attributeFlags.set(0);
        // onMutation is called before the field changes, so Epoxy can check that a model already
        // added is not being edited.
        onMutation();
        clearClickListener_OnClickListener = clearClickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ClearHistoryView object, int elementPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                elementPosition);
    }

    @Override
    public void bind(ClearHistoryView object) {
        super.bind(object);
        object.setOnClearClickListener(clearClickListener_OnClickListener);
    }

    @Override
    public void handlePostBind(ClearHistoryView object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public void bind(final ClearHistoryView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ClearHistoryViewModel)) {
            bind(object);
            return;
        }
        ClearHistoryViewModel that = (ClearHistoryViewModel) previousModel;
        super.bind(object);
        if ((clearClickListener_OnClickListener == null)
                != (that.clearClickListener_OnClickListener == null)) {
            object.setOnClearClickListener(clearClickListener_OnClickListener);
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Width MATCH_PARENT and height WRAP_CONTENT are set here because no layout resource is used.
     */
    protected ClearHistoryView createView(ViewGroup parent) {
        final ClearHistoryView view = new ClearHistoryView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Always throws: this model has no layout resource, and getDefaultLayout throws likewise.
     */
    public ClearHistoryViewModel setLayoutRes(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public ClearHistoryViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public ClearHistoryViewModel setId(CharSequence key) {
        super.id(key);
        return this;
    }

    public ClearHistoryViewModel setShown(boolean visible) {
        super.show(visible);
        return this;
    }

    @Override
    public void unbind(ClearHistoryView object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // The listener is cleared so a recycled view does not keep this model's click handler.
        object.setOnClearClickListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Once the base fields match, two models are equal when each of the three listeners is either
     * null in both or set in both.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ClearHistoryViewModel)) return false;
        if (!super.equals(o)) return false;
        ClearHistoryViewModel that = (ClearHistoryViewModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (clearClickListener_OnClickListener == null)
                == (that.clearClickListener_OnClickListener == null);
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1 at its step; with base hash h and only the click listener set,
        // the result is 31·(31·(31h+0)+0)+1 = 29791h+1.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (clearClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClearHistoryViewModel_{"
                + "onClear_OnClickListener=" + clearClickListener_OnClickListener
                + "}" + super.toString();
    }

}
