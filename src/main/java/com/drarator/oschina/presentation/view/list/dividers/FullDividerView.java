/*
 * A divider row that inflates list_model_default_divider_view into itself; applyStyle sets the
 * style builder's width to match the parent and its height to wrap the content.
 */
package com.drarator.oschina.presentation.view.list.dividers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarator.oschina.R;

/**
 * Divider row across the whole width: DefaultDividerView's line without its left padding.
 */
public class FullDividerView extends LinearLayout {

    public FullDividerView(Context context) {
        super(context);
        // Inflating into this attaches the layout's views as children of this row.
        LayoutInflater.from(getContext()).inflate(R.layout.list_model_default_divider_view, this);
    }

    public static void applyStyle(FullDividerStyleApplier.FullDividerStyleBuilder builder) {
        builder.layoutWidth(LayoutParams.MATCH_PARENT)
                .layoutHeight(LayoutParams.WRAP_CONTENT);
    }
}
