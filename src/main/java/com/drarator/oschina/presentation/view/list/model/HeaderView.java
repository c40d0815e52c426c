package com.drarator.oschina.presentation.view.list.model;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarator.oschina.R;

public class HeaderView extends LinearLayout {

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    /**
     * Passes the given Context to the LinearLayout constructor; both TextView fields are set by
     * HeaderView_ViewBinding.
     */
    protected HeaderView(Context context) {
        super(context);
    }

}
