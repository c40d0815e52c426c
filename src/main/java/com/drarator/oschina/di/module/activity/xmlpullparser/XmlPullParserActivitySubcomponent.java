/*
 * Members injector for XmlPullParserActivity. The nested abstract Builder inherits
 * AndroidInjector.Builder, which receives the activity instance before building.
 */
package com.drarator.oschina.di.module.activity.xmlpullparser;

import com.drarator.oschina.presentation.view.activity.XmlPullParserActivity;

import dagger.android.AndroidInjector;

    public interface XmlPullParserActivitySubcomponent extends AndroidInjector<XmlPullParserActivity>{

        abstract class Builder extends AndroidInjector.Builder<XmlPullParserActivity> {
        }
    }
