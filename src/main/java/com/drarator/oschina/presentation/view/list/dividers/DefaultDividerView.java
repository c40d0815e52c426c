/*
 * A LinearLayout that inflates list_model_default_divider_view into itself and then sets its own
 * left padding. Its static applyStyle supplies the default layout width and height that the style
 * builder uses.
 */
package com.drarator.oschina.presentation.view.list.dividers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarator.oschina.R;

public class DefaultDividerView extends LinearLayout {

    public DefaultDividerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_model_default_divider_view, this);
        // Runs after inflation. Only the left padding changes; top, right and bottom keep their
        // current values.
        applyPadding();
    }

    public static void applyStyle(DefaultDividerStyleApplier.DefaultDividerStyleBuilder builder) {
        builder.layoutWidth(LayoutParams.MATCH_PARENT)
                .layoutHeight(LayoutParams.WRAP_CONTENT);
    }

    private void applyPadding() {
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.app_size10);
        setPadding(padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }
}
