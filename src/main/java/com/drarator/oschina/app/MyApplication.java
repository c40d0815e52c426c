/*
 * Application entry point: it supplies the Dagger injector used by activities, then on create
 * installs the Android log adapter, the Realm configuration and Bugly.
 */
package com.drarator.oschina.app;

import com.orhanobut.logger.Logger;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import com.drarator.oschina.di.component.AppComponentImpl;

public class MyApplication extends DaggerApplication
{
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector()
    {
        // This Application instance is bound into the component so injected types can depend on
        // it.
        return AppComponentImpl.builder().application(this).build();
    }

    @Override
    public void onCreate()
    {
        // DaggerApplication performs its injection here, so it must run first.
        super.onCreate();

        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
        AppInitializer.initRealm(this);
        AppInitializer.initBugly(this);
    }
}
