package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
    /**
     * Injector for one MainActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<MainActivity>{

        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
