package com.drarator.oschina.presentation.view.list.dividers;

import com.airbnb.paris.a_2;

/**
 * Applies Paris styles to a DefaultDividerView.
 */
public final class DefaultDividerStyleApplier extends a_2<DefaultDividerView, DefaultDividerView> {
    public DefaultDividerStyleApplier(DefaultDividerView view) {
        super(view);
    }
    @Override
    protected void a(com.airbnb.paris.c.d styleList) {
        android.view.a viewApplier = new android.view.a(e());
        viewApplier.a(b());
        viewApplier.b(styleList);
    }

    public static final class DefaultDividerStyleBuilder extends DefaultDividerBuilderBase<DefaultDividerStyleBuilder, DefaultDividerStyleApplier> {
        /**
         * The "Default" style's values come from DefaultDividerView.applyStyle.
         * DefaultDividerViewModel builds its shared DEFAULT_STYLE once from this.
         */
        public DefaultDividerStyleBuilder applyDefaults() {
            c();
            a("Default");
            DefaultDividerView.applyStyle(this);
            c();
            return this;
        }
    }

    public static abstract class DefaultDividerBuilderBase<B extends DefaultDividerBuilderBase<B, A>, A extends a_2<?, ?>> extends android.view.a.a_2<B, A> {
    }
}
