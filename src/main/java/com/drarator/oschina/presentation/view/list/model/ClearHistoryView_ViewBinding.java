/*
 * Looks up the llClear LinearLayout in the source view and stores it on the target
 * ClearHistoryView. findRequiredViewAsType throws IllegalStateException if the id is missing or
 * the view has another type.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class ClearHistoryView_ViewBinding implements Unbinder {
    private ClearHistoryView target;

    public ClearHistoryView_ViewBinding(ClearHistoryView target, View source) {
        this.target = target;

        target.llClear = Utils.findRequiredViewAsType(source, R.id.llClear, "field 'llClear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
