/*
 * Screen that only inflates the blink layout; beyond the injection done by BaseActivity it has no
 * logic.
 */
package com.drarator.oschina.presentation.view.activity;

import android.os.Bundle;

import com.drarator.oschina.R;

public class BlinkActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blink);
    }


}
