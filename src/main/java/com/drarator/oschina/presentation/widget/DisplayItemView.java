/*
 * Builds a two-text row in code: the constructor reads the layout's android:text for the left
 * title, and setRightText fills the right text later.
 */
package com.drarator.oschina.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarator.oschina.R;

/**
 * A row with a title on the left, given by android:text in the layout, and a text on the right.
 */
public class DisplayItemView extends LinearLayout {

    private final TextView tvRight;

    public DisplayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        final int pad = getResources().getDimensionPixelOffset(R.dimen.app_size18);
        setPadding(pad, 0, pad, 0);

        // A one-entry attribute array, so android:text is read at index 0; the array is recycled
        // as soon as the text has been copied.
        final TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        final TextView tvTitle = new TextView(context);
        tvTitle.setText(array.getText(0));
        array.recycle();
        // Width 0 with weight 1 gives the title all the spare width, which pushes tvRight to the
        // right edge.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvRight = new TextView(context);
        addView(tvRight);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }
}
