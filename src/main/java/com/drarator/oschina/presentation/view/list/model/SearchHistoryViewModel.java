/*
 * Describes a full-width row showing a SearchHistoryView whose header comes from a string resource
 * id. The header field starts at the search_history resource. Even so, setHeader must be called
 * before addTo, which tests bit 0 rather than the value. Binding resolves the id with the view's
 * Context and sets the header. A rebind against an earlier model of this class touches the header
 * only when the two differ. Equals and hashCode cover the header and whether each listener is set,
 * and the bind-time checks compare against them.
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
import com.airbnb.epoxy.StringAttributeData;
import com.drarator.oschina.R;

import java.util.BitSet;

public class SearchHistoryViewModel extends EpoxyModel<SearchHistoryView> implements GeneratedModel<SearchHistoryView> {

    /**
     * Invoked from handlePostBind with the model, view and position; only its presence counts in
     * equals.
     */
    private OnModelBoundListener<SearchHistoryViewModel, SearchHistoryView> boundListener;

    /**
     * Invoked from unbind once the base class has unbound the view.
     */
    private OnModelUnboundListener<SearchHistoryViewModel, SearchHistoryView> unboundListener;

    // Bit 0 marks that the required header has been set
    private final BitSet assignedFlags = new BitSet(1);

    /**
     * Starts at the search_history string resource, but that default alone does not satisfy the
     * check in addTo.
     */
    private StringAttributeData header = new StringAttributeData(R.string.search_history);

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span of a grid, so the row spans its full width.
        return totalSpanCount;
    }

    @Override
    protected View buildView(ViewGroup parent) {
        // The view is created in code, which is why setLayoutRes and getDefaultLayout both throw.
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
        // Calling setHeader with the same resource id as the default still passes, because only
        // the flag is checked.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for header");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SearchHistoryView view, int position) {
        // Throws if the model's hash changed after addTo, for example from a late setHeader call.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void bind(SearchHistoryView object) {
        super.bind(object);
        // The stored resource id becomes text here, using the view's Context.
        object.setHeader(header.toString(object.getContext()));
    }

    @Override
    public void handlePostBind(SearchHistoryView object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Runs after the bound listener, so changes the listener makes are caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    // Rebinds only the attributes that differ from the previously bound model
    @Override
    public void bind(SearchHistoryView object, EpoxyModel previousModel) {
        // Any other previous model type, or null, falls back to a full bind.
        if (!(previousModel instanceof SearchHistoryViewModel)) {
            bind(object);
            return;
        }

        SearchHistoryViewModel that = (SearchHistoryViewModel) previousModel;

        super.bind(object);
        // Equal headers skip setHeader; two models that both hold the same resource id do not
        // touch the view.
        if (header != null ? !header.equals(that.header) : that.header != null) {
            object.setHeader(header.toString(object.getContext()));
        }
    }

    @Override
    protected int getViewType() {
        // A fixed view type of 0 avoids needing a layout id.
        return 0;
    }

    protected SearchHistoryView createView(ViewGroup parent) {
        SearchHistoryView view = new SearchHistoryView(parent.getContext());
        // Matches the parent width with a wrapped height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Takes a resource id rather than text, so there is no null case; the id is resolved only at
     * bind time.
     */
    public SearchHistoryViewModel setHeader(int header) {
        // onMutation runs before the flag and value change, matching the other setters.
        onMutation();
        this.assignedFlags.set(0);
        this.header.setValue(header);
        return this;
    }

    public SearchHistoryViewModel setId(long id) {
        super.id(id);
        return this;
    }

    public SearchHistoryViewModel setIdText(CharSequence key) {
        super.id(key);
        return this;
    }

    public SearchHistoryViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(SearchHistoryView object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public SearchHistoryViewModel setLayoutRes(int layoutRes) {
        // Any layout call reaches here through layout(int) and throws.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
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
        if (!(o instanceof SearchHistoryViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        SearchHistoryViewModel that = (SearchHistoryViewModel) o;

        // Listeners are compared only by presence; the header by value.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (header != null ? !header.equals(that.header) : that.header != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals, with listeners contributing only 1 or 0.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (header != null ? header.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchHistoryViewModel_{"
                + "header_StringAttributeData=" + header
                + "}"
                + super.toString();
    }

}
