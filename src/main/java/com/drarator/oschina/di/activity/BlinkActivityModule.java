package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.BlinkActivity;

import dagger.android.AndroidInjector;

public abstract class BlinkActivityModule {
    /**
     * Injector for one BlinkActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<BlinkActivity>{

        abstract class Builder extends AndroidInjector.Builder<BlinkActivity> {
        }
    }
}
