/*
 * Members injector for WidgetActivity. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the activity instance.
 */
package com.drarator.oschina.di.module.activity.widget;

import com.drarator.oschina.presentation.view.activity.WidgetActivity;

import dagger.android.AndroidInjector;

    public interface WidgetActivitySubcomponent extends AndroidInjector<WidgetActivity>{

        abstract class Builder extends AndroidInjector.Builder<WidgetActivity> {
        }
    }
