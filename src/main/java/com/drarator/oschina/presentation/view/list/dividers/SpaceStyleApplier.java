/*
 * Styles a SpaceView with Paris. View attributes go to the platform ViewStyleApplier. The nested
 * builder builds the default style from SpaceView.applyStyle, which SpaceViewModel holds as
 * DEFAULT_STYLE.
 */
package com.drarator.oschina.presentation.view.list.dividers;

import com.airbnb.paris.StyleApplier;

public final class SpaceStyleApplier extends StyleApplier<SpaceView, SpaceView> {
    public SpaceStyleApplier(SpaceView view) {
        super(view);
    }
    @Override
    protected void applyParent(com.airbnb.paris.styles.Style styleList) {
        // Delegates the style, together with the debug listener, to a ViewStyleApplier for the
        // same view, which applies attributes such as layout width and height.
        android.view.ViewStyleApplier viewApplier = new android.view.ViewStyleApplier(getView());
        viewApplier.setDebugListener(getDebugListener());
        viewApplier.apply(styleList);
    }

    public static final class SpaceStyleBuilder extends SpaceBuilderBase<SpaceStyleBuilder, SpaceStyleApplier> {
        public SpaceStyleBuilder applyDefaults() {
            consumeProgrammaticStyleBuilder();
            debugName("Default");
            // Adds SpaceView's match-parent width and its fixed height of 35, the attributes that
            // model styles are checked against.
            SpaceView.applyStyle(this);
            consumeProgrammaticStyleBuilder();
            return this;
        }
    }

    public static abstract class SpaceBuilderBase<B extends SpaceBuilderBase<B, A>, A extends StyleApplier<?, ?>> extends android.view.ViewStyleApplier.BaseStyleBuilder<B, A> {
    }
}
