package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.GuideActivity;

import dagger.android.AndroidInjector;

public abstract class GuideActivityModule {
    /**
     * Injector for one GuideActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<GuideActivity>{

        abstract class Builder extends AndroidInjector.Builder<GuideActivity> {
        }
    }
}
