/*
 * Members injector for BusLineDetailActivity. The nested abstract Builder inherits
 * AndroidInjector.Builder, which receives the activity instance before building.
 */
package com.drarator.oschina.di.module.activity.buslinedetail;

import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;

import dagger.android.AndroidInjector;

    public interface BusLineDetailActivitySubcomponent extends AndroidInjector<BusLineDetailActivity>{

        abstract class Builder extends AndroidInjector.Builder<BusLineDetailActivity> {
        }
    }
