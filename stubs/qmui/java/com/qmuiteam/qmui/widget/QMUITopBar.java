/*
 * Stand-in for QMUI Android's QMUITopBar (QMUI is not served here): a bar with a centred title and
 * image buttons on its left and right.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QMUITopBar extends RelativeLayout {

    private final TextView titleView;
    private final LinearLayout leftButtons;
    private final LinearLayout rightButtons;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The white background, black title and 17sp size are fixed here, while QMUI's own top bar
        // takes its colours and title style from the theme's top bar attributes.
        setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
        leftButtons = addButtonRow(ALIGN_PARENT_LEFT);
        rightButtons = addButtonRow(ALIGN_PARENT_RIGHT);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        return addImageButton(leftButtons, drawableResId, viewId);
    }

    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        return addImageButton(rightButtons, drawableResId, viewId);
    }

    private LinearLayout addButtonRow(int side) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(side);
        addView(row, params);
        return row;
    }

    private ImageButton addImageButton(LinearLayout row, int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackgroundColor(Color.TRANSPARENT);
        row.addView(button);
        return button;
    }
}
