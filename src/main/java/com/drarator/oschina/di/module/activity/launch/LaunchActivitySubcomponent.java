/*
 * Members injector for LaunchActivity. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the activity instance.
 */
package com.drarator.oschina.di.module.activity.launch;

import com.drarator.oschina.presentation.view.activity.LaunchActivity;

import dagger.android.AndroidInjector;

    public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity>{

        abstract class Builder extends AndroidInjector.Builder<LaunchActivity> {
        }
    }
