package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.WidgetActivity;

import dagger.android.AndroidInjector;

public abstract class WidgetActivityModule {
    /**
     * Injector for one WidgetActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<WidgetActivity>{

        abstract class Builder extends AndroidInjector.Builder<WidgetActivity> {
        }
    }
}
