/*
 * Describes a search input for an Epoxy list, holding a hint, a search callback and a Paris Style
 * that is applied to an InputView built in code. The hint starts as the search_for string resource
 * and the style as a shared default, so nothing has to be set before addTo. Before each bind,
 * handlePreBind checks on a background thread that the style sets the same attributes as the
 * default. bind then applies the style only when it differs from the one saved in the view's tag,
 * and the two-argument bind diffs against the previous model. unbind removes the search callback.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.paris.StyleApplierUtils;
import com.airbnb.paris.styles.Style;
import com.drarator.oschina.R;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model that binds a hint, a search listener and a style to an {@link InputView}.
 */
public class InputViewModel extends EpoxyModel<InputView> implements GeneratedModel<InputView> {

    /**
     * Bit 0 marks a set hint and bit 1 a set search listener; addTo requires neither.
     */
    private final BitSet assignedFlags = new BitSet(3);
    /**
     * Built once for all instances; it is both the starting style and the reference that the
     * background check compares against.
     */
    private static final Style DEFAULT_STYLE = new InputViewStyle.InputViewStyleBuilder().useDefaultStyle().build();
    /**
     * Starts as a string resource, which is resolved with the view's context at bind time.
     */
    private StringAttributeData hint = new StringAttributeData(R.string.search_for);
    private InputView.OnSearchListener onSearchListener = null;
    /**
     * Compared with the style saved in the view's tag to decide whether it must be applied again.
     */
    private Style style = DEFAULT_STYLE;

    private OnModelBoundListener<InputViewModel, InputView> onModelBoundListener;
    private OnModelUnboundListener<InputViewModel, InputView> onModelUnboundListener;

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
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

    /**
     * onMutation runs before the write so Epoxy can reject a change to a model that has already
     * been added to a controller.
     */
    public InputViewModel setOnSearchListener(InputView.OnSearchListener onSearch) {
        this.assignedFlags.set(1);
        this.onMutation();
        this.onSearchListener = onSearch;
        return this;
    }

    /**
     * No value is required, so addTo does only the controller add and the debug validation.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, final InputView view, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        // Runs only when the view does not already carry an equal style, e.g. a newly created view
        // with no saved tag.
        if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
            // Validate the style off the main thread
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputViewStyle themeStyleBuilder = new InputViewStyle(view);
                        // Builds a style applier over the view and asserts that this style sets
                        // the same attributes as the default style.
                        StyleApplierUtils.Companion.assertSameAttributes(themeStyleBuilder, style, DEFAULT_STYLE);
                    } catch (AssertionError e) {
                        // The exception is thrown on the executor's thread, not to the caller of
                        // handlePreBind, and its message names the adapter position.
                        throw new IllegalStateException("InputViewModel_ model at position " + position + " has an invalid style:\n\n" + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void bind(InputView view) {
        // The style is applied first and then saved under epoxy_saved_view_style, so a recycled
        // view that already holds an equal style skips the apply.
        if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
            InputViewStyle themeStyleBuilder = new InputViewStyle(view);
            themeStyleBuilder.apply(style);
            view.setTag(R.id.epoxy_saved_view_style, style);
        }
        super.bind(view);

        // The hint is resolved with the view's context on every full bind; the search listener may
        // be null.
        view.setHint(this.hint.toString(view.getContext()));
        view.setOnSearchListener(this.onSearchListener);
    }

    @Override
    public void handlePostBind(InputView view, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void bind(InputView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof InputViewModel)) {
            bind(view);
            return;
        }
        InputViewModel that = (InputViewModel) previousModel;
        // Here the style is compared with the previous model's style rather than with the view
        // tag; an equal style skips the apply.
        if (!Objects.equals(style, that.style)) {
            InputViewStyle themeStyleBuilder = new InputViewStyle(view);
            themeStyleBuilder.apply(style);
            view.setTag(R.id.epoxy_saved_view_style, style);
        }
        super.bind(view);
        if (this.hint != null ? !this.hint.equals(that.hint) : that.hint != null) {
            view.setHint(this.hint.toString(view.getContext()));
        }
        // The listener counts as changed only when its null-ness differs, so one non-null listener
        // replacing another makes no call.
        if ((this.onSearchListener == null) != (that.onSearchListener == null)) {
            view.setOnSearchListener(this.onSearchListener);
        }

    }

    @Override
    protected int getViewType() {
        return 0;
    }

    protected InputView createView(ViewGroup parent) {
        InputView view;
        view = new InputView(parent.getContext());
        // Both dimensions wrap the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public InputViewModel layoutResource(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public InputViewModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * There is no null check here; the text is written into the existing StringAttributeData.
     */
    public InputViewModel setHint(CharSequence text) {
        onMutation();
        assignedFlags.set(0);
        hint.setValue(text);
        return this;
    }

    public InputViewModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Only the search listener is cleared; the hint and the applied style stay on the view, and
     * the saved tag keeps a later bind from applying an equal style again.
     */
    @Override
    public void unbind(final InputView view) {
        super.unbind(view);

        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, view);
        }
        view.setOnSearchListener(null);
    }

    public InputViewModel setIdText(CharSequence id) {
        super.id(id);
        return this;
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
        if (!(o instanceof InputViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InputViewModel that = (InputViewModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if (this.hint != null ? !this.hint.equals(that.hint) : that.hint != null) {
            return false;
        }
        if ((onSearchListener == null) != (that.onSearchListener == null)) {
            return false;
        }
        // Unlike the listeners, the style is compared by value, so models with different styles
        // are unequal.
        if (style != null ? !style.equals(that.style) : that.style != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Listeners add 1 or 0, while the hint and the style add their own hashes.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (onSearchListener != null ? 1 : 0);
        result = 31 * result + (style != null ? style.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InputViewModel_{"
                + "hint_StringAttributeData=" + hint
                + ", onSearch_onSearchListener=" + onSearchListener
                + ", style=" + style
                + "}" + super.toString();
    }
}
