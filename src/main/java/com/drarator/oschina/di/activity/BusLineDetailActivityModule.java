package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;

import dagger.android.AndroidInjector;

public abstract class BusLineDetailActivityModule {
    /**
     * Injector for one BusLineDetailActivity, created through the nested AndroidInjector.Builder
     * below.
     */
    public interface Subcomponent extends AndroidInjector<BusLineDetailActivity>{

        abstract class Builder extends AndroidInjector.Builder<BusLineDetailActivity> {
        }
    }
}
