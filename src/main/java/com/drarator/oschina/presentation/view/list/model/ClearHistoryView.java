/*
 * A row that inflates list_model_clear_history and forwards a click listener to its llClear child.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;

/**
 * The clear-history button row at the foot of the search list.
 */
public class ClearHistoryView extends LinearLayout {

    @BindView(R.id.llClear)
    LinearLayout llClear;

    public ClearHistoryView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.list_model_clear_history, this);
        // Binding must come after the inflate, because llClear is looked up among the inflated
        // views; before it, llClear is null.
        ButterKnife.bind(this);
    }

    public void setOnClearListener(OnClickListener listener) {
        llClear.setOnClickListener(listener);
    }
}
