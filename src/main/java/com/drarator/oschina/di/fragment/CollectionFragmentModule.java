package com.drarator.oschina.di.fragment;

import com.drarator.oschina.presentation.view.fragment.CollectionFragment;

import dagger.android.AndroidInjector;

public abstract class CollectionFragmentModule {
    /**
     * Injector for one CollectionFragment, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<CollectionFragment>{

        abstract class Builder extends AndroidInjector.Builder<CollectionFragment> {
        }
    }
}
