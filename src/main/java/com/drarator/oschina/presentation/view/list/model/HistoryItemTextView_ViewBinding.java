/*
 * Assigns the tvHistory text view found in the source view to the HistoryItemTextView's field. It
 * throws IllegalStateException if that id is missing or is not a TextView.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class HistoryItemTextView_ViewBinding implements Unbinder {
    private HistoryItemTextView target;

    public HistoryItemTextView_ViewBinding(HistoryItemTextView target, View source) {
        this.target = target;

        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
