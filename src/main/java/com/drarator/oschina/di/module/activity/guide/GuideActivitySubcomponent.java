/*
 * Members injector for GuideActivity. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the activity instance.
 */
package com.drarator.oschina.di.module.activity.guide;

import com.drarator.oschina.presentation.view.activity.GuideActivity;

import dagger.android.AndroidInjector;

    public interface GuideActivitySubcomponent extends AndroidInjector<GuideActivity>{

        abstract class Builder extends AndroidInjector.Builder<GuideActivity> {
        }
    }
