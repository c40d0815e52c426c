/*
 * Shows the guide layout; it holds no state and binds no views.
 */
package com.drarator.oschina.presentation.view.activity;

import android.os.Bundle;

import com.drarator.oschina.R;

public class GuideActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }
}
