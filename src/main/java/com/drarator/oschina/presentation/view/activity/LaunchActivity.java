package com.drarator.oschina.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: opens the main screen and closes itself, so back does not return here.
 */
public class LaunchActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
