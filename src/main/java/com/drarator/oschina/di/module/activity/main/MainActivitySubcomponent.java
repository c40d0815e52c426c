/*
 * Members injector for MainActivity. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the activity instance.
 */
package com.drarator.oschina.di.module.activity.main;

import com.drarator.oschina.presentation.view.activity.MainActivity;

import dagger.android.AndroidInjector;

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>{

        abstract class Builder extends AndroidInjector.Builder<MainActivity> {
        }
    }
