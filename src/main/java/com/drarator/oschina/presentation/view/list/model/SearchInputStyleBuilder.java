/*
 * Applies Paris styles to a SearchInputView, handing each style to Paris's ViewStyleApplier for
 * the attributes that belong to View. DefaultStyleBuilder assembles the "Default" style by letting
 * SearchInputView.configureButtons add attributes to the builder. SearchInputViewModel builds that
 * style once and uses it as its default.
 */
package com.drarator.oschina.presentation.view.list.model;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

public final class SearchInputStyleBuilder extends StyleApplier<SearchInputView, SearchInputView> {

    public SearchInputStyleBuilder(SearchInputView view) {
        super(view);
    }

    @Override
    protected void applyParent(Style style) {
        // A fresh View applier is made on each call and shares this applier's debug listener, so
        // debug reporting also covers View attributes.
        android.view.ViewStyleApplier viewApplier = new android.view.ViewStyleApplier(getView());
        viewApplier.setDebugListener(getDebugListener());
        viewApplier.apply(style);
    }

    public static final class DefaultStyleBuilder extends StyleBuilderBase<DefaultStyleBuilder, SearchInputStyleBuilder> {

        // Builds the "Default" style of SearchInputView
        public DefaultStyleBuilder applyDefaultStyle() {
            consumeProgrammaticStyleBuilder();
            debugName("Default");
            // configureButtons receives this builder and adds the attributes that make up the
            // default style.
            SearchInputView.configureButtons(this);
            consumeProgrammaticStyleBuilder();
            return this;
        }
    }


    public abstract static class StyleBuilderBase<B extends StyleBuilderBase<B, A>, A extends StyleApplier<?, ?>> extends android.view.ViewStyleApplier.BaseStyleBuilder<B, A> {

    }
}
