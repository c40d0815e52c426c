package com.drarator.oschina.presentation.view.list.model;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

/**
 * Custom view that handles simple positioning of items in a horizontal list in a Epoxy list item
 */
public class HorizontalTopTrendingView extends EpoxyRecyclerView {

    public HorizontalTopTrendingView(Context context) {
        super(context);
    }

    /**
     * Static, so setDefaultItemSpacingDp changes the spacing for every instance that reads it
     * afterwards, not just one view.
     */
    private static int defaultSpacingDp = 8;

    /**
     * Override this if you want to set a different default spacing
     */
    protected int getDefaultSpacingBetweenItemsDp() {
        return defaultSpacingDp;
    }

    public static void setDefaultItemSpacingDp(int spacingDp) {
        defaultSpacingDp = spacingDp;
    }

    /**
     * Lays items out left to right in a horizontal, non-reversed LinearLayoutManager.
     */
    @Override
    protected LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Runs super.init first, then applies the default spacing; a negative spacing means
     * setItemSpacingDp is never called.
     */
    @Override
    protected void init() {
        super.init();

        int spacing = getDefaultSpacingBetweenItemsDp();
        if (spacing >= 0) {
            setItemSpacingDp(spacing);
        }
    }

    @Override
    public void setModels(List<? extends EpoxyModel<?>> models) {
        super.setModels(models);
    }

    @Override
    public void clear() {
        super.clear();
    }
}
