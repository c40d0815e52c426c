/*
 * Members injector for BlinkActivity. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the activity instance.
 */
package com.drarator.oschina.di.module.activity.blink;

import com.drarator.oschina.presentation.view.activity.BlinkActivity;

import dagger.android.AndroidInjector;

    public interface BlinkActivitySubcomponent extends AndroidInjector<BlinkActivity>{

        abstract class Builder extends AndroidInjector.Builder<BlinkActivity> {
        }
    }
