/*
 * A vertical LinearLayout filled with the app_color_search_space color. Its static applyStyle
 * gives the style builder a match-parent width and a fixed height of 35.
 */
package com.drarator.oschina.presentation.view.list.dividers;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.drarator.oschina.R;

public class SpaceView extends LinearLayout {

    public SpaceView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The colour is resolved through ContextCompat from the view's context.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_color_search_space));
    }

    public static void applyStyle(SpaceStyleApplier.SpaceStyleBuilder builder) {
        builder.layoutWidth(LayoutParams.MATCH_PARENT)
                .layoutHeight(35);
    }
}
