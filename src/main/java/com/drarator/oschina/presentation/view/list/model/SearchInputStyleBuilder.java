package com.drarator.oschina.presentation.view.list.model;

import com.airbnb.paris.a_2;
import com.airbnb.paris.c.d;

/**
 * Style builder for SearchInputView; SearchInputViewModel builds its shared default style from
 * DefaultStyleBuilder.
 */
public final class SearchInputStyleBuilder extends a_2<SearchInputView, SearchInputView> {

    public SearchInputStyleBuilder(SearchInputView view) {
        super(view);
    }

    @Override
    protected void a(d style) {
        android.view.a viewApplier = new android.view.a(e());
        viewApplier.a(b());
        viewApplier.b(style);
    }

    public static final class DefaultStyleBuilder extends StyleBuilderBase<DefaultStyleBuilder, SearchInputStyleBuilder> {

        // Builds the "Default" style of SearchInputView
        public DefaultStyleBuilder applyDefaultStyle() {
            c();
            a("Default");
            SearchInputView.configureButtons(this);
            c();
            return this;
        }
    }


    public abstract static class StyleBuilderBase<B extends StyleBuilderBase<B, A>, A extends a_2<?, ?>> extends android.view.a.a_2<B, A> {

    }
}
