/*
 * Members injector for NearbyFragment. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the fragment instance.
 */
package com.drarator.oschina.di.module.fragment.nearby;

import com.drarator.oschina.presentation.view.fragment.NearbyFragment;

import dagger.android.AndroidInjector;

    public interface NearbyFragmentSubcomponent extends AndroidInjector<NearbyFragment>{

        abstract class Builder extends AndroidInjector.Builder<NearbyFragment> {
        }
    }
