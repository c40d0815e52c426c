package com.drarator.oschina.presentation.view.list.dividers;

import com.airbnb.paris.a_2;

/**
 * Applies Paris styles to a FullDividerView.
 */
public final class FullDividerStyleApplier extends a_2<FullDividerView, FullDividerView> {
    public FullDividerStyleApplier(FullDividerView view) {
        super(view);
    }
    @Override
    protected void a(com.airbnb.paris.c.d styleList) {
        android.view.a viewApplier = new android.view.a(e());
        viewApplier.a(b());
        viewApplier.b(styleList);
    }

    public static final class FullDividerStyleBuilder extends FullDividerBuilderBase<FullDividerStyleBuilder, FullDividerStyleApplier> {
        /**
         * The "Default" style holds whatever FullDividerView.applyStyle adds. FullDividerViewModel
         * builds its shared DEFAULT_STYLE from it once.
         */
        public FullDividerStyleBuilder applyDefaults() {
            c();
            a("Default");
            FullDividerView.applyStyle(this);
            c();
            return this;
        }
    }

    public static abstract class FullDividerBuilderBase<B extends FullDividerBuilderBase<B, A>, A extends a_2<?, ?>> extends android.view.a.a_2<B, A> {
    }
}
