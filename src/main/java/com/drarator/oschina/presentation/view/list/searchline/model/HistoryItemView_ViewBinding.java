/*
 * Fills HistoryItemView's tvLineName and llDelete from children of source, and nulls both on
 * unbind, which may be called only once.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class HistoryItemView_ViewBinding implements Unbinder {
    private HistoryItemView target;

    public HistoryItemView_ViewBinding(HistoryItemView target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing under source or if the child has another type.
        target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tvLineName, "field 'tvLineName'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HistoryItemView target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLineName = null;
        target.llDelete = null;
    }
}
