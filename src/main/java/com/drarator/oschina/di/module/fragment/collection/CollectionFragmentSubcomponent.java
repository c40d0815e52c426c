/*
 * Members injector for CollectionFragment. The nested abstract Builder extends
 * AndroidInjector.Builder, which is seeded with the fragment instance.
 */
package com.drarator.oschina.di.module.fragment.collection;

import com.drarator.oschina.presentation.view.fragment.CollectionFragment;

import dagger.android.AndroidInjector;

    public interface CollectionFragmentSubcomponent extends AndroidInjector<CollectionFragment>{

        abstract class Builder extends AndroidInjector.Builder<CollectionFragment> {
        }
    }
