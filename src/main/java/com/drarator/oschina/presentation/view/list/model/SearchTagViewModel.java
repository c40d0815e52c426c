package com.drarator.oschina.presentation.view.list.model;

import android.view.View;

import com.airbnb.epoxy.ae;
import com.airbnb.epoxy.h;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.q;
import com.airbnb.epoxy.v;
import com.airbnb.epoxy.w;
import com.airbnb.epoxy.y;
import com.drarator.oschina.R;

/**
 * Tag model inflated from list_model_search_tag_view; no attribute is required, so adding it never
 * fails on a missing value.
 */
public class SearchTagViewModel extends TagViewModel implements q<TagViewModel.TagViewHolder> {

    private v<SearchTagViewModel, TagViewModel.TagViewHolder> boundListener;

    private y<SearchTagViewModel, TagViewModel.TagViewHolder> unboundListener;

    @Override
    public m a(int layoutRes) {
        return setLayoutRes(layoutRes);
    }

    @Override
    public m a(long id) {
        return setId(id);
    }

    @Override
    public m a(CharSequence key) {
        return setIdText(key);
    }

    @Override
    public m a(boolean show) {
        return setShown(show);
    }

    /**
     * Replaces any earlier click listener, including one set through the other overload.
     */
    public SearchTagViewModel setClickListener(View.OnClickListener clickListener) {
        g();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * A null listener clears clickListener; otherwise it is wrapped in ae.
     */
    public SearchTagViewModel setClickListener(w<SearchTagViewModel, TagViewModel.TagViewHolder> listener) {
        g();
        if (listener == null) {
            clickListener = null;
            return this;
        }
        clickListener = new ae<>(listener);
        return this;
    }

    public SearchTagViewModel setText(String text) {
        g();
        this.text = text;
        return this;
    }

    /**
     * Unlike the other models here, no required attribute is checked.
     */
    @Override
    public void a(h controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(p p, TagViewModel.TagViewHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void a(TagViewModel.TagViewHolder holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    /**
     * Unlike the programmatic models, a layout resource is accepted and handed to the parent.
     */
    public SearchTagViewModel setLayoutRes(int layoutRes) {
        super.a(layoutRes);
        return this;
    }

    public SearchTagViewModel setId(long id) {
        super.a(id);
        return this;
    }

    public SearchTagViewModel setIdText(CharSequence key) {
        super.a(key);
        return this;
    }

    public SearchTagViewModel setShown(boolean show) {
        super.a(show);
        return this;
    }

    @Override
    public void b(TagViewModel.TagViewHolder holder) {
        super.b(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    /**
     * The holder must be a TagViewHolder; any other type fails the cast.
     */
    @Override
    public void c(com.airbnb.epoxy.k holder) {
        b((TagViewModel.TagViewHolder) holder);
    }

    @Override
    protected int d() {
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

        // Listeners, including clickListener, compare by presence only; text compares by value.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: presence terms of 0 or 1 plus the text hash.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (clickListener == null ? 0 : 1);
        return result;
    }

    /**
     * Each call makes a new holder.
     */
    protected TagViewHolder createHolder() {
        return new TagViewHolder();
    }

    @Override
    protected com.airbnb.epoxy.k k() {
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
