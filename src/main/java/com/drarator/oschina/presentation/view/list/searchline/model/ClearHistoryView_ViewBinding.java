/*
 * Binds ClearHistoryView's llClear field to the child with that id under source, and clears it
 * again on unbind.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class ClearHistoryView_ViewBinding implements Unbinder {
    private ClearHistoryView target;

    public ClearHistoryView_ViewBinding(ClearHistoryView target, View source) {
        this.target = target;

        // Fails with an exception if no such child exists or if it is not a LinearLayout.
        target.llClear = Utils.findRequiredViewAsType(source, R.id.llClear, "field 'llClear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClearHistoryView target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llClear = null;
    }
}
