package com.drarator.oschina.presentation.view.list.searchline.model;

import com.airbnb.paris.StyleApplier;
import com.airbnb.paris.styles.Style;

/**
 * Applies styles to an {@link InputView}.
 */
public final class InputViewStyle extends StyleApplier<InputView, InputView> {

    /**
     * The same view type fills both type parameters of StyleApplier.
     */
    public InputViewStyle(InputView view) {
        super(view);
    }

    @Override
    protected void applyParent(Style style) {
        android.view.ViewStyleApplier viewApplier = new android.view.ViewStyleApplier(getView());
        viewApplier.setDebugListener(getDebugListener());
        viewApplier.apply(style);
    }

    /**
     * Builds styles for {@link InputView}.
     */
    public static final class InputViewStyleBuilder
            extends InputViewStyleBuilderBase<InputViewStyleBuilder, InputViewStyle> {

        /**
         * Apply default styling.
         */
        public InputViewStyleBuilder useDefaultStyle() {
            // consumeProgrammaticStyleBuilder() runs before and after applyDefaultStyle adds the "Default"
            // attributes.
            consumeProgrammaticStyleBuilder();
            debugName("Default");
            InputView.applyDefaultStyle(this);
            consumeProgrammaticStyleBuilder();
            return this;
        }
    }

    public static abstract class InputViewStyleBuilderBase<B extends InputViewStyleBuilderBase<B, A>, A extends StyleApplier<?, ?>>
            extends android.view.ViewStyleApplier.BaseStyleBuilder<B, A> {
    }
}
