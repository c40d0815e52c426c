/*
 * Relative layout that inflates list_model_search_history_item_text into itself and sets the text
 * of the tvHistory view found there.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;

public class HistoryItemTextView extends RelativeLayout {

    @BindView(R.id.tvHistory)
    TextView tvHistory;

    /**
     * The shorter constructors chain to the three-argument one, so init runs once whichever
     * constructor is used.
     */
    public HistoryItemTextView(Context context) {
        this(context, null);
    }

    public HistoryItemTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout. This must come before
        // ButterKnife.bind so tvHistory can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.list_model_search_history_item_text, this);
        ButterKnife.bind(this);
    }


    public void setText(CharSequence charSequence) {
        tvHistory.setText(charSequence);
    }
}
