package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.SearchActivity;

import dagger.android.AndroidInjector;

public abstract class SearchActivityModule {
    /**
     * Injector for one SearchActivity, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<SearchActivity>{

        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {
        }
    }
}
