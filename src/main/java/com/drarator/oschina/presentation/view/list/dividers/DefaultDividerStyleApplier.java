/*
 * Styles a DefaultDividerView with Paris. Plain View attributes are passed on to the platform
 * ViewStyleApplier. The nested builder turns DefaultDividerView.applyStyle into the default style
 * that DefaultDividerViewModel stores as DEFAULT_STYLE.
 */
package com.drarator.oschina.presentation.view.list.dividers;

import com.airbnb.paris.StyleApplier;

public final class DefaultDividerStyleApplier extends StyleApplier<DefaultDividerView, DefaultDividerView> {
    public DefaultDividerStyleApplier(DefaultDividerView view) {
        super(view);
    }
    @Override
    protected void applyParent(com.airbnb.paris.styles.Style styleList) {
        // Gives the same style to a ViewStyleApplier on this view and passes the debug listener
        // along, so attributes from the inherited builder methods, such as layout width and
        // height, are applied.
        android.view.ViewStyleApplier viewApplier = new android.view.ViewStyleApplier(getView());
        viewApplier.setDebugListener(getDebugListener());
        viewApplier.apply(styleList);
    }

    public static final class DefaultDividerStyleBuilder extends DefaultDividerBuilderBase<DefaultDividerStyleBuilder, DefaultDividerStyleApplier> {
        public DefaultDividerStyleBuilder applyDefaults() {
            consumeProgrammaticStyleBuilder();
            debugName("Default");
            // The view's applyStyle adds match-parent width and wrap-content height here; the
            // built result is what each model style is checked against.
            DefaultDividerView.applyStyle(this);
            consumeProgrammaticStyleBuilder();
            return this;
        }
    }

    public static abstract class DefaultDividerBuilderBase<B extends DefaultDividerBuilderBase<B, A>, A extends StyleApplier<?, ?>> extends android.view.ViewStyleApplier.BaseStyleBuilder<B, A> {
    }
}
