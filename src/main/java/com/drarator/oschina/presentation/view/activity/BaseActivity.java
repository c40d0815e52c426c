/*
 * Common base for activities: extending DaggerAppCompatActivity makes super.onCreate perform
 * injection, and it adds accessors for the activity itself and the application context.
 */
package com.drarator.oschina.presentation.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

public class BaseActivity extends DaggerAppCompatActivity
{
    protected Activity getActivity() {
        return this;
    }

    protected Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
