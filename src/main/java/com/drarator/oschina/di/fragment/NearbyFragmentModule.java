package com.drarator.oschina.di.fragment;

import com.drarator.oschina.presentation.view.fragment.NearbyFragment;

import dagger.android.AndroidInjector;

public abstract class NearbyFragmentModule {
    /**
     * Injector for one NearbyFragment, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<NearbyFragment>{

        abstract class Builder extends AndroidInjector.Builder<NearbyFragment> {
        }
    }
}
