/*
 * Extends TagViewModel with chained setters for the inherited text and clickListener fields, a
 * default layout of list_model_search_tag_view, and bound and unbound listener hooks. Nothing is
 * required: addTo only adds the model and runs the debug validation. handlePreBind and
 * handlePostBind check that the model did not change while it was being added or bound. Its
 * holders are TagViewHolder instances made through createNewHolder.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.drarator.oschina.R;

public class SearchTagViewModel extends TagViewModel implements GeneratedModel<TagViewModel.TagViewHolder> {

    /**
     * Invoked from handlePostBind with the holder; only its presence counts in equals and
     * hashCode.
     */
    private OnModelBoundListener<SearchTagViewModel, TagViewModel.TagViewHolder> boundListener;

    /**
     * Invoked from unbind once the base class has unbound the holder.
     */
    private OnModelUnboundListener<SearchTagViewModel, TagViewModel.TagViewHolder> unboundListener;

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

    /**
     * Stores a plain View.OnClickListener directly, replacing any earlier listener, wrapped or
     * not.
     */
    public SearchTagViewModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * A null listener clears clickListener; otherwise it is wrapped in WrappedEpoxyModelClickListener.
     */
    public SearchTagViewModel setClickListener(OnModelClickListener<SearchTagViewModel, TagViewModel.TagViewHolder> listener) {
        onMutation();
        if (listener == null) {
            clickListener = null;
            return this;
        }
        // The wrapper passes the model, the holder, the clicked view and the position to the
        // listener, as the lambda in SearchTopTrendingModelGroup receives them.
        clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    /**
     * Null is accepted; there is no required flag for text.
     */
    public SearchTagViewModel setText(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required-attribute check follows, unlike the programmatic view models.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p, TagViewModel.TagViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(TagViewModel.TagViewHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public SearchTagViewModel setLayoutRes(int layoutRes) {
        // Unlike the programmatic view models, a layout resource is accepted here and handed to
        // the base class.
        super.layout(layoutRes);
        return this;
    }

    public SearchTagViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public SearchTagViewModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public SearchTagViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(TagViewModel.TagViewHolder holder) {
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected int getDefaultLayout() {
        // Used when no layout has been set through setLayoutRes or layout.
        return R.layout.list_model_search_tag_view;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchTagViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SearchTagViewModel that = (SearchTagViewModel) o;

        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        // Text is compared by value, while the click listener and both hook listeners count only
        // by presence.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        // Adds 1 or 0 for the click listener, matching the presence check in equals.
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    protected TagViewHolder createHolder() {
        return new TagViewHolder();
    }

    @Override
    protected TagViewHolder createNewHolder() {
        // Delegates to createHolder, so a subclass can override createHolder to supply a different
        // holder.
        return createHolder();
    }

    @Override
    public String toString() {
        return "TagViewModel_{"
                + "text=" + text
                + ", clickListener=" + clickListener
                + "}"
                + super.toString();
    }
}
