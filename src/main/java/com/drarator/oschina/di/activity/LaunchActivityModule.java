package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.LaunchActivity;

import dagger.android.AndroidInjector;

public abstract class LaunchActivityModule {
    /**
     * Injector for one LaunchActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<LaunchActivity>{

        abstract class Builder extends AndroidInjector.Builder<LaunchActivity> {
        }
    }
}
