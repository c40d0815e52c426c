/*
 * Epoxy model for a ClearHistoryView that is built in code, written in the form of Epoxy's
 * generated models. Its state is the clear click listener, wrapped so the callback also receives
 * this model, plus optional bound and unbound listeners. Binding pushes the listener onto the
 * view, a diff bind against a previous model sets it again only when its presence changes, and
 * unbind clears it. Equality and hashCode look only at whether each listener is present, so
 * replacing one non-null listener with another is not seen as a change.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

/**
 * Model for ClearHistoryView
 */

public class ClearHistoryModel extends EpoxyModel<ClearHistoryView>
		implements GeneratedModel<ClearHistoryView> {

	/**
	 * Bit 0 is set when the clear listener is assigned through setOnClearClickListener.
	 */
	private final BitSet flags = new BitSet(1);
	private OnModelBoundListener<ClearHistoryModel, ClearHistoryView> boundListener;
	private OnModelUnboundListener<ClearHistoryModel, ClearHistoryView> unboundListener;
	/**
	 * Holds a WrappedEpoxyModelClickListener around the caller's listener, or null when none is
	 * set.
	 */
	private View.OnClickListener clearListener_OnClickListener = (View.OnClickListener) null;

	/**
	 * Runs after binding. It notifies the bound listener, then checks that nothing mutated the
	 * model during bind.
	 */
	@Override
	public void handlePostBind(ClearHistoryView object, int position) {
		if (boundListener != null) {
			boundListener.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	/**
	 * Checks that nothing changed the model between being added to the controller and being bound.
	 */
	@Override
	public void handlePreBind(EpoxyViewHolder holder, ClearHistoryView object, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * After the normal add, it registers the model for Epoxy's debug validation so that later
	 * mutations can be detected.
	 */
	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	/**
	 * Full bind: always sets the listener on the view, even when it is null.
	 */
	@Override
	public void bind(ClearHistoryView object) {
		super.bind(object);
		object.setOnClearListener(clearListener_OnClickListener);
	}

	/**
	 * A previous model of another type gets a full bind. Otherwise the listener is set again only
	 * when exactly one side has one. For example, old with a listener and new without: they
	 * differ, so null is set. Both non-null: no call is made.
	 */
	@Override
	public void bind(ClearHistoryView object, EpoxyModel<?> previousModel) {
		if (!(previousModel instanceof ClearHistoryModel)) {
			bind(object);
			return;
		}
		ClearHistoryModel that = (ClearHistoryModel) previousModel;
		super.bind(object);

		// Only the presence of the listener is compared
		if ((clearListener_OnClickListener == null) != (that.clearListener_OnClickListener == null)) {
			object.setOnClearListener(clearListener_OnClickListener);
		}
	}

	/**
	 * Notifies the unbound listener before clearing the view's listener, so that listener still
	 * sees the view wired up.
	 */
	@Override
	public void unbind(ClearHistoryView object) {
		super.unbind(object);
		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, object);
		}
		object.setOnClearListener((View.OnClickListener) null);
	}

	/**
	 * Returning 0 lets Epoxy assign a view type per model class, since there is no layout resource
	 * to use as the type.
	 */
	@Override
	protected int getViewType() {
		return 0;
	}

	/**
	 * Epoxy calls this instead of inflating a layout; it delegates to createView.
	 */
	@Override
	protected View buildView(ViewGroup parent) {
		return createView(parent);
	}

	/**
	 * The id and show overrides route to the setId and setVisible methods so chained calls keep
	 * the ClearHistoryModel type.
	 */
	@Override
	public EpoxyModel id(long id) {
		return setId(id);
	}

	public ClearHistoryModel setId(long id) {
		super.id(id);
		return this;
	}

	@Override
	public EpoxyModel id(CharSequence model) {
		return setId(model);
	}

	public ClearHistoryModel setId(CharSequence model) {
		super.id(model);
		return this;
	}

	@Override
	public EpoxyModel show(boolean show) {
		return setVisible(show);
	}

	@Override
	public EpoxyModel layout(int layoutRes) {
		return setLayout(layoutRes);
	}

	/**
	 * Always throws, because the view is built in code; layout(int) reaches this too.
	 */
	public ClearHistoryModel setLayout(int layoutRes) {
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	/**
	 * Always throws for the same reason: this model has no layout resource.
	 */
	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	/**
	 * Width matches the parent and height wraps the content. Margin params let the parent apply
	 * margins.
	 */
	protected ClearHistoryView createView(ViewGroup parent) {
		ClearHistoryView view = new ClearHistoryView(parent.getContext());
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	/**
	 * Takes every span, so in a grid the row fills the width. With 4 spans it returns 4.
	 */
	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		return totalSpanCount;
	}

	public ClearHistoryModel setVisible(boolean show) {
		super.show(show);
		return this;
	}

	/**
	 * Listeners are compared only as null or non-null, in line with hashCode and the diff bind.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ClearHistoryModel)) return false;
		if (!super.equals(o)) return false;

		ClearHistoryModel that = (ClearHistoryModel) o;
		if ((boundListener == null) != (that.boundListener == null)) return false;
		if ((unboundListener == null) != (that.unboundListener == null)) return false;
		if ((clearListener_OnClickListener == null) != (that.clearListener_OnClickListener == null)) return false;
		return true;
	}

	/**
	 * Each listener adds 1 or 0. With super hash h and only the clear listener set, the result is
	 * 31*(31*(31*h+0)+0)+1.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (clearListener_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "ClearHistoryViewModel_{" +
				"onClear_OnClickListener=" + clearListener_OnClickListener +
				"}" + super.toString();
	}


	/**
	 * Sets bit 0 and calls onMutation before changing state, so Epoxy's validation can report a
	 * change made after the model was added. Wrapping lets the callback receive the model, view
	 * and position. Passing null removes the listener.
	 */
	public ClearHistoryModel setOnClearClickListener(OnModelClickListener<ClearHistoryModel, ClearHistoryView> clearListener) {
		this.flags.set(0);
		onMutation();

		if (clearListener == null) {
			this.clearListener_OnClickListener = null;
		} else {
			this.clearListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clearListener);
		}
		return this;
	}

}
