/*
 * Members injector for SearchlineActivity. The nested abstract Builder extends
 * AndroidInjector.Builder, which is seeded with the activity instance.
 */
package com.drarator.oschina.di.module.activity.searchline;

import com.drarator.oschina.presentation.view.activity.SearchlineActivity;

import dagger.android.AndroidInjector;

    public interface SearchLineActivitySubcomponent extends AndroidInjector<SearchlineActivity>{

        abstract class Builder extends AndroidInjector.Builder<SearchlineActivity> {
        }
    }
