/*
 * Row view for one search-history entry: it inflates its layout into itself, binds the line-name
 * text and the delete area, and exposes separate click listeners for the whole row and for the
 * delete area.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;

public class HistoryItemView extends LinearLayout {

    @BindView(R.id.tvLineName) TextView tvLineName;
    @BindView(R.id.llDelete) LinearLayout llDelete;

    public HistoryItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_searchline_history_item);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.list_model_searchline_history_item, this);
        // Binding must follow inflate, since the fields are looked up among the children just
        // added.
        ButterKnife.bind(this);
        applyPadding();
    }

    private void applyPadding() {
        // Horizontal padding uses app_size18 and vertical padding uses app_size4, both converted
        // to whole pixels.
        final int padHorizon = getContext().getResources().getDimensionPixelOffset(R.dimen.app_size18);
        final int padVertical = getContext().getResources().getDimensionPixelOffset(R.dimen.app_size4);

        setPadding(padHorizon, padVertical, padHorizon, padVertical);
    }

    public void setOnDeleteClickListener(OnClickListener onDeleteClickListener) {
        llDelete.setOnClickListener(onDeleteClickListener);
    }

    public void setLineName(CharSequence lineName) {
        tvLineName.setText(lineName);
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        // Set on the row itself, so taps on the delete area go to that area's own listener
        // instead.
        setOnClickListener(onItemClickListener);
    }
}
