package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.SearchlineActivity;

import dagger.android.AndroidInjector;

public abstract class SearchLineActivityModule {
    /**
     * Injector for one SearchlineActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<SearchlineActivity>{

        abstract class Builder extends AndroidInjector.Builder<SearchlineActivity> {
        }
    }
}
