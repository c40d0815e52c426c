/*
 * Injector interface for MyApplication. Its Builder must receive the Application instance before
 * build() returns the component.
 */
package com.drarator.oschina.di.component;

import android.app.Application;

import com.drarator.oschina.app.MyApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<MyApplication> {

    interface Builder {

        Builder application(Application application);

        AppComponent build();
    }

}
