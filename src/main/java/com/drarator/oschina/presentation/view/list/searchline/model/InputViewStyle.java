package com.drarator.oschina.presentation.view.list.searchline.model;

import com.airbnb.paris.a_2;
import com.airbnb.paris.c.d;

/**
 * Applies styles to an {@link InputView}.
 */
public final class InputViewStyle extends a_2<InputView, InputView> {

    /**
     * The same view type fills both type parameters of a_2.
     */
    public InputViewStyle(InputView view) {
        super(view);
    }

    @Override
    protected void a(d style) {
        android.view.a inputBuilder = new android.view.a(e());
        inputBuilder.a(b());
        inputBuilder.b(style);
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
            // c() runs both before and after InputView.applyDefaultStyle adds the "Default"
            // attributes.
            c();
            a("Default");
            InputView.applyDefaultStyle(this);
            c();
            return this;
        }
    }

    public static abstract class InputViewStyleBuilderBase<B extends InputViewStyleBuilderBase<B, A>, A extends a_2<?, ?>>
            extends android.view.a.a_2<B, A> {
    }
}
