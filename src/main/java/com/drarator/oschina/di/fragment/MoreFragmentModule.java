package com.drarator.oschina.di.fragment;

import com.drarator.oschina.presentation.view.fragment.MoreFragment;

import dagger.android.AndroidInjector;

public abstract class MoreFragmentModule {
    /**
     * Injector for one MoreFragment, created through the AndroidInjector.Builder below.
     */
    public interface Subcomponent extends AndroidInjector<MoreFragment>{

        abstract class Builder extends AndroidInjector.Builder<MoreFragment> {
        }
    }
}
