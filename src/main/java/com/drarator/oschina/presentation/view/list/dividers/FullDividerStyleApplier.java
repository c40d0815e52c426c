/*
 * Styles a FullDividerView with Paris. View-level attributes are delegated to the platform
 * ViewStyleApplier. The nested builder collects FullDividerView.applyStyle into the default style
 * that FullDividerViewModel keeps as DEFAULT_STYLE.
 */
package com.drarator.oschina.presentation.view.list.dividers;

import com.airbnb.paris.StyleApplier;

public final class FullDividerStyleApplier extends StyleApplier<FullDividerView, FullDividerView> {
    public FullDividerStyleApplier(FullDividerView view) {
        super(view);
    }
    @Override
    protected void applyParent(com.airbnb.paris.styles.Style styleList) {
        // Passes the style and the debug listener to a ViewStyleApplier on the same view, which
        // handles the View attributes set through the inherited builder.
        android.view.ViewStyleApplier viewApplier = new android.view.ViewStyleApplier(getView());
        viewApplier.setDebugListener(getDebugListener());
        viewApplier.apply(styleList);
    }

    public static final class FullDividerStyleBuilder extends FullDividerBuilderBase<FullDividerStyleBuilder, FullDividerStyleApplier> {
        public FullDividerStyleBuilder applyDefaults() {
            consumeProgrammaticStyleBuilder();
            debugName("Default");
            // Whatever FullDividerView.applyStyle adds becomes the default style that each model
            // style must match in its attributes.
            FullDividerView.applyStyle(this);
            consumeProgrammaticStyleBuilder();
            return this;
        }
    }

    public static abstract class FullDividerBuilderBase<B extends FullDividerBuilderBase<B, A>, A extends StyleApplier<?, ?>> extends android.view.ViewStyleApplier.BaseStyleBuilder<B, A> {
    }
}
