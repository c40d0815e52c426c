package com.drarator.oschina.presentation.view.list.searchline.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;

/**
 * A line of text heading a section of the list, such as the search history.
 */
public class PlainTextView extends LinearLayout {

    @BindView(R.id.tvHeader) TextView tvHeader;

    public PlainTextView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.list_model_searchline_plain_text, this);
        ButterKnife.bind(this);
    }

    public void setText(CharSequence text) {
        tvHeader.setText(text);
    }
}
