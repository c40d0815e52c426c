package com.drarator.oschina.presentation.view.list.searchline.model;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.y;
import com.airbnb.epoxy.z;
import com.airbnb.paris.b_2;
import com.airbnb.paris.c.d;
import com.drarator.oschina.R;

import java.util.BitSet;
import java.util.Objects;

/**
 * Epoxy model that binds a hint, a search listener and a style to an {@link InputView}.
 */
public class InputViewModel extends m<InputView> implements q<InputView> {

    /**
     * Bit 0 marks the hint and bit 1 the search listener. No required field is checked before
     * binding, because the hint has a default.
     */
    private final BitSet assignedFlags = new BitSet(3);
    /**
     * This is built once and shared by every instance. It is also passed as the fallback when a
     * style is validated.
     */
    private static final d DEFAULT_STYLE = new InputViewStyle.InputViewStyleBuilder().useDefaultStyle().b();
    /**
     * The hint defaults to the search_for string resource, so calling setHint is optional.
     */
    private z hint = new z(R.string.search_for);
    private InputView.OnSearchListener onSearchListener = null;
    private d style = DEFAULT_STYLE;

    private v<InputViewModel, InputView> onModelBoundListener;
    private y<InputViewModel, InputView> onModelUnboundListener;

    @Override
    public int a(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }

    @Override
    protected View a(ViewGroup parent) {
        return createView(parent);
    }

    @Override
    public m a(int layoutRes) {
        return this.layoutResource(layoutRes);
    }

    @Override
    public m a(long id) {
        return this.setId(id);
    }

    @Override
    public m a(CharSequence id) {
        return this.setIdText(id);
    }

    @Override
    public m a(boolean visible) {
        return this.setShown(visible);
    }

    public InputViewModel setOnSearchListener(InputView.OnSearchListener onSearch) {
        this.assignedFlags.set(1);
        this.g();
        this.onSearchListener = onSearch;
        return this;
    }

    @Override
    public void a(com.airbnb.epoxy.h holder) {
        // Unlike HistoryItemViewModel and NearbyLineViewModel, this model has no required field,
        // so nothing throws after these calls.
        super.a(holder);
        this.b(holder);
    }

    @Override
    public void a(p eModel, final InputView view, final int position) {
        a("The model was changed between being added to the controller and being bound.", position);
        // Validation runs only when the style differs from the one tagged on the view.
        if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
            // Validate the style off the main thread
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputViewStyle themeStyleBuilder = new InputViewStyle(view);
                        b_2.a_4.a(themeStyleBuilder, style, DEFAULT_STYLE);
                    } catch (AssertionError e) {
                        throw new IllegalStateException("InputViewModel_ model at position " + position + " has an invalid style:\n\n" + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void a(InputView view) {
        // The tag records the last style applied to this view. A view that already carries an
        // equal style skips restyling.
        if (!Objects.equals(style, view.getTag(R.id.epoxy_saved_view_style))) {
            InputViewStyle themeStyleBuilder = new InputViewStyle(view);
            themeStyleBuilder.b(style);
            view.setTag(R.id.epoxy_saved_view_style, style);
        }
        super.a(view);

        view.setHint(this.hint.a(view.getContext()));
        view.setOnSearchListener(this.onSearchListener);
    }

    @Override
    public void a(InputView view, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, view, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(InputView view, m previousModel) {
        if (!(previousModel instanceof InputViewModel)) {
            a(view);
            return;
        }
        InputViewModel that = (InputViewModel) previousModel;
        // Here the style is compared with the previous model's style, not with the view tag.
        if (!Objects.equals(style, that.style)) {
            InputViewStyle themeStyleBuilder = new InputViewStyle(view);
            themeStyleBuilder.b(style);
            view.setTag(R.id.epoxy_saved_view_style, style);
        }
        super.a(view);
        if (this.hint != null ? !this.hint.equals(that.hint) : that.hint != null) {
            view.setHint(this.hint.a(view.getContext()));
        }
        // The search listener is rebound only on a change between null and non-null, matching
        // equals.
        if ((this.onSearchListener == null) != (that.onSearchListener == null)) {
            view.setOnSearchListener(this.onSearchListener);
        }

    }

    @Override
    protected int b() {
        return 0;
    }

    protected InputView createView(ViewGroup parent) {
        InputView view;
        view = new InputView(parent.getContext());
        // Width and height both wrap content, unlike the other models in this package.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public InputViewModel layoutResource(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public InputViewModel setId(long id) {
        super.a(id);
        return this;
    }

    public InputViewModel setHint(CharSequence text) {
        // There is no null check here, unlike in HistoryItemViewModel.setLineName.
        g();
        assignedFlags.set(0);
        hint.a(text);
        return this;
    }

    public InputViewModel setShown(boolean show) {
        super.a(show);
        return this;
    }

    @Override
    public void b(final InputView view) {
        super.b(view);

        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, view);
        }
        // Clearing the listener stops the view from calling this model's search handler after
        // unbinding.
        view.setOnSearchListener(null);
    }

    public InputViewModel setIdText(CharSequence id) {
        super.a(id);
        return this;
    }

    @Override
    protected int d() {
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
        if (style != null ? !style.equals(that.style) : that.style != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (onSearchListener != null ? 1 : 0);
        // The style is hashed by value, while listeners add only 1 or 0 to match equals.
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
