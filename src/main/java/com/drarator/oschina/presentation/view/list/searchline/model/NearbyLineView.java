/*
 * Shows nearby bus lines as numbered chips in a flexbox. Each chip shows its 1-based rank and line
 * name, ranks 1 to 3 get white text on their own backgrounds, and tapping a chip opens
 * BusLineDetailActivity with that line's name.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.drarator.domain.model.NearbyLine;
import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;

import java.util.List;

public class NearbyLineView extends LinearLayout {

    @BindView(R.id.flexbox) FlexboxLayout flexbox;

    public NearbyLineView(Context context) {
        super(context);
        initView();
    }

    /**
     * position is 1-based, as passed by setNearbyLines.
     */
    private LinearLayout createLineView(final NearbyLine nearbyLine, int position) {
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.list_search_nearby_item,
                        null);
        final TextView tvIndex = (TextView) linearLayout.findViewById(R.id.tvIndex);
        final TextView tvLineName = (TextView) linearLayout.findViewById(R.id.tvLineName);

        tvIndex.setText(position + "");

        // Ranks above 3 keep the text colour and background from the inflated layout; each chip is
        // inflated fresh, so no earlier styling needs undoing.
        if (position == 1) {
            tvIndex.setTextColor(Color.WHITE);
            tvIndex.setBackgroundResource(R.drawable.bg_search_nearby_item_1);
        } else if (position == 2) {
            tvIndex.setTextColor(Color.WHITE);
            tvIndex.setBackgroundResource(R.drawable.bg_search_nearby_item_2);
        } else if (position == 3) {
            tvIndex.setTextColor(Color.WHITE);
            tvIndex.setBackgroundResource(R.drawable.bg_search_nearby_item_3);
        }


        tvLineName.setText(nearbyLine.getLineName());
        final int pad = getResources().getDimensionPixelOffset(R.dimen.app_size3);
        // Equal padding on all four sides, applied in relative start and end terms.
        ViewCompat.setPaddingRelative(linearLayout, pad, pad, pad, pad);

        // flexbox LayoutParam
        final FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        final int marginH = getResources().getDimensionPixelOffset(R.dimen.app_size8);
        final int marginV = getResources().getDimensionPixelOffset(R.dimen.app_size4);
        // A horizontal margin of app_size8 and a vertical margin of app_size4 space the chips
        // apart.
        lp.setMargins(marginH, marginV, marginH, marginV);
        linearLayout.setLayoutParams(lp);
        // onClick
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read from the captured NearbyLine when tapped and sent as the
                // "lineName" extra.
                startBusLineDetail(view.getContext(), nearbyLine.getLineName());
            }
        });

        return linearLayout;
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.list_model_searchline_nearby_line,
                this);
        // Binding after inflation finds the flexbox among the new children.
        ButterKnife.bind(this);
    }

    private void startBusLineDetail(Context context, String lineName) {
        final Intent intent = new Intent(context, BusLineDetailActivity.class);
        intent.putExtra("lineName", lineName);
        context.startActivity(intent);
    }

    public void setNearbyLines(List<NearbyLine> nearbyLines) {
        // A null list leaves the current chips unchanged.
        if (nearbyLines == null) return;

        // The flexbox is cleared first, so each call replaces the chips already
        // there.
        flexbox.removeAllViews();
        for (int i = 0; i < nearbyLines.size(); i++) {
            final NearbyLine nearbyLine = nearbyLines.get(i);
            // i + 1 gives the displayed rank, so a list of five produces chips 1 to 5, with the
            // first three highlighted.
            final LinearLayout lineView = createLineView(nearbyLine, i + 1);
            flexbox.addView(lineView);
        }
    }
}
