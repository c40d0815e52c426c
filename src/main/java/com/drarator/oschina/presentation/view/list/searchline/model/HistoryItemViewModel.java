/*
 * Describes one full-width history row for an Epoxy list. Setters record a line name and two click
 * callbacks, addTo refuses a model whose line name was never set, and bind pushes the stored
 * values onto a HistoryItemView built in code. Epoxy calls handlePreBind, bind and handlePostBind
 * in turn, and both validation calls compare the model with its state when it was added, so every
 * setter must run before addTo. The two-argument bind diffs against the model the view showed
 * before and calls only the setters whose values differ. unbind clears both callbacks before the
 * view is reused.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

/**
 * Epoxy model that binds a line name and its click and delete listeners to a {@link HistoryItemView}.
 */
public class HistoryItemViewModel extends EpoxyModel<HistoryItemView> implements GeneratedModel<
        HistoryItemView> {

  /**
   * Records which setters have run: bit 0 for the line name, bit 1 for the delete listener and bit
   * 2 for the click listener; addTo checks only bit 0.
   */
  private final BitSet assignedFlags = new BitSet(3);
  private StringAttributeData lineName = new StringAttributeData();
  private View.OnClickListener onDeleteListener = null;
  private View.OnClickListener onClickListener = null;

  /**
   * Optional callbacks run after bind and during unbind; equals and hashCode count only whether
   * each one is set.
   */
  private OnModelBoundListener<HistoryItemViewModel, HistoryItemView> onModelBoundListener;
  private OnModelUnboundListener<HistoryItemViewModel, HistoryItemView> onModelUnboundListener;

  /**
   * Returning spanCount makes the row take the whole width of a grid, e.g. 3 of 3 columns.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected View buildView(ViewGroup parent) {
    return createView(parent);
  }

  /**
   * The view is built in code, so this always ends in the UnsupportedOperationException from
   * layoutResource.
   */
  @Override
  public EpoxyModel layout(int layoutRes) {
    return this.layoutResource(layoutRes);
  }

  /**
   * The id and show overrides route to the typed setters so chained calls keep the
   * HistoryItemViewModel type.
   */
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

  /**
   * onMutation runs before the field is written, so Epoxy can reject a change to a model that has
   * already been added to a controller.
   */
  public HistoryItemViewModel setOnDeleteListener(View.OnClickListener onDeleteListener) {
    this.assignedFlags.set(1);
    this.onMutation();
    this.onDeleteListener = onDeleteListener;
    return this;
  }

  /**
   * The line-name check comes after the model has been passed to the controller; both listeners
   * are optional and are not checked.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    this.addWithDebugValidation(controller);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for lineName");
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HistoryItemView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets both listeners, which may be null, and resolves the line name with the view's context, so
   * the stored value can be a string resource as well as plain text.
   */
  @Override
  public void bind(HistoryItemView view) {
    super.bind(view);

    view.setOnDeleteClickListener(this.onDeleteListener);
    view.setOnItemClickListener(this.onClickListener);
    view.setLineName(this.lineName.toString(view.getContext()));
  }

  /**
   * The bound callback runs before the second validation, so a change it makes to this model is
   * reported too.
   */
  @Override
  public void handlePostBind(HistoryItemView view, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(HistoryItemView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every field is bound
    // through bind(view).
    if (!(previousModel instanceof HistoryItemViewModel)) {
      bind(view);
      return;
    }
    HistoryItemViewModel that = (HistoryItemViewModel) previousModel;
    super.bind(view);
    // A listener counts as changed only when one side is null and the other is not: old non-null
    // to new non-null makes no call, and the view keeps the listener it already holds.
    if ((this.onDeleteListener == null) != (that.onDeleteListener == null)) {
      view.setOnDeleteClickListener(this.onDeleteListener);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      view.setOnItemClickListener(onClickListener);
    }
    // The line name is compared by value; an equal name skips setLineName.
    if (this.lineName != null ? !this.lineName.equals(that.lineName) : that.lineName != null) {
      view.setLineName(this.lineName.toString(view.getContext()));
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * The row is created in code with full parent width and content height.
   */
  protected HistoryItemView createView(ViewGroup parent) {
    HistoryItemView view;
    view = new HistoryItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public HistoryItemViewModel layoutResource(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public HistoryItemViewModel setId(long id) {
    super.id(id);
    return this;
  }

  public HistoryItemViewModel setOnClickListener(View.OnClickListener onClickListener) {
    this.assignedFlags.set(2);
    this.onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * A null name is rejected with IllegalArgumentException; the text is written into the existing
   * StringAttributeData rather than a new one.
   */
  public HistoryItemViewModel setLineName(CharSequence lineName) {
    this.onMutation();
    this.assignedFlags.set(0);
    if (lineName == null) {
      throw new IllegalArgumentException("lineName cannot be null");
    }
    this.lineName.setValue(lineName);
    return this;
  }

  public HistoryItemViewModel setShown(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Both listeners are cleared after the unbound callback so a recycled view cannot fire this
   * model's callbacks; the line name stays on the view.
   */
  @Override
  public void unbind(HistoryItemView view) {
    super.unbind(view);

    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, view);
    }
    view.setOnDeleteClickListener(null);
    view.setOnItemClickListener(null);
  }

  public HistoryItemViewModel setIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Listeners are compared only by whether they are set, matching the diff in the two-argument
   * bind, so two models that differ only in which listener objects they hold are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryItemViewModel that = (HistoryItemViewModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if (this.lineName != null ? !this.lineName.equals(that.lineName) : that.lineName != null) {
      return false;
    }
    if ((onDeleteListener == null) != (that.onDeleteListener == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 or 0 rather than its own hash, so models with the same base hash and
    // name but different non-null click listeners hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (lineName != null ? lineName.hashCode() : 0);
    result = 31 * result + (onDeleteListener != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoryItemViewModel_{"
        + "lineName_StringAttributeData=" + lineName
        + ", onDelete_OnClickListener=" + onDeleteListener
        + ", onClick_OnClickListener=" + onClickListener
        + "}" + super.toString();
  }
}
