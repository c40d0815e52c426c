/*
 * Vertical linear layout that inflates the search-history header layout into itself and sets its
 * title through setHeader.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;

public class SearchHistoryView extends LinearLayout {
    @BindView(R.id.tvHistory)
    TextView tvHistory;

    public SearchHistoryView(Context context) {
        // The shorter constructors chain to the three-argument one, so init runs once whichever
        // constructor is used.
        this(context, null);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.list_model_search_history_header, this);
        // Binding follows inflation because tvHistory exists only after the header layout has been
        // attached to this view.
        ButterKnife.bind(this);
    }


    public void setHeader(CharSequence charSequence) {
        tvHistory.setText(charSequence);
    }
}
