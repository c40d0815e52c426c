package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.AboutAppActivity;

import dagger.android.AndroidInjector;

public abstract class AboutAppActivityModule {
    /**
     * Injector for one AboutAppActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<AboutAppActivity>{

        abstract class Builder extends AndroidInjector.Builder<AboutAppActivity> {
        }
    }
}
