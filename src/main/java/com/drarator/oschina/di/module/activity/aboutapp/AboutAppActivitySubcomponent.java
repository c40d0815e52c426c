/*
 * Members injector for AboutAppActivity. The nested abstract Builder inherits
 * AndroidInjector.Builder, which takes the activity instance before building.
 */
package com.drarator.oschina.di.module.activity.aboutapp;

import com.drarator.oschina.presentation.view.activity.AboutAppActivity;

import dagger.android.AndroidInjector;

    public interface AboutAppActivitySubcomponent extends AndroidInjector<AboutAppActivity>{

        abstract class Builder extends AndroidInjector.Builder<AboutAppActivity> {
        }
    }
