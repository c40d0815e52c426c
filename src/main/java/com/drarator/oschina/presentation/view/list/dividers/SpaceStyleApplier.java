package com.drarator.oschina.presentation.view.list.dividers;

import com.airbnb.paris.a_2;

/**
 * Applies Paris styles to a SpaceView.
 */
public final class SpaceStyleApplier extends a_2<SpaceView, SpaceView> {
    public SpaceStyleApplier(SpaceView view) {
        super(view);
    }
    @Override
    protected void a(com.airbnb.paris.c.d styleList) {
        android.view.a viewApplier = new android.view.a(e());
        viewApplier.a(b());
        viewApplier.b(styleList);
    }

    public static final class SpaceStyleBuilder extends SpaceBuilderBase<SpaceStyleBuilder, SpaceStyleApplier> {
        /**
         * The "Default" style takes its values from SpaceView.applyStyle. SpaceViewModel builds
         * DEFAULT_STYLE from it once.
         */
        public SpaceStyleBuilder applyDefaults() {
            c();
            a("Default");
            SpaceView.applyStyle(this);
            c();
            return this;
        }
    }

    public static abstract class SpaceBuilderBase<B extends SpaceBuilderBase<B, A>, A extends a_2<?, ?>> extends android.view.a.a_2<B, A> {
    }
}
