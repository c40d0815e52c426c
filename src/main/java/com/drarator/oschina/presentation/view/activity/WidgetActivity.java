/*
 * A screen that only shows the activity_widget layout; ButterKnife.bind runs after setContentView
 * so that any bindings can find their views.
 */
package com.drarator.oschina.presentation.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.drarator.oschina.R;

public class WidgetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget);
        ButterKnife.bind(this);
    }
}
