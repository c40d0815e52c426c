/*
 * Members injector for SearchActivity. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the activity instance.
 */
package com.drarator.oschina.di.module.activity.search;

import com.drarator.oschina.presentation.view.activity.SearchActivity;

import dagger.android.AndroidInjector;

    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity>{

        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {
        }
    }
