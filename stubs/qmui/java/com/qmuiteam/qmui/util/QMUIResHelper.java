/*
 * Stand-in for QMUI Android's QMUIResHelper (QMUI is not served here): only what the app calls.
 */
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.util.TypedValue;

public class QMUIResHelper {

    /**
     * The colour that the context's theme gives the attribute; 0 when the theme has none.
     */
    public static int getAttrColor(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, value, true)) {
            return 0;
        }
        return value.data;
    }
}
