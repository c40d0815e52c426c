package com.drarator.oschina.di.activity;

import com.drarator.oschina.presentation.view.activity.XmlPullParserActivity;

import dagger.android.AndroidInjector;

public abstract class XmlPullParserActivityModule {
    /**
     * Injector for one XmlPullParserActivity, created through the nested AndroidInjector.Builder
     * below.
     */
    public interface Subcomponent extends AndroidInjector<XmlPullParserActivity>{

        abstract class Builder extends AndroidInjector.Builder<XmlPullParserActivity> {
        }
    }
}
