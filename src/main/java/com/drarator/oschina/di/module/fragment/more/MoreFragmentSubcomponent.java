/*
 * Members injector for MoreFragment. Its abstract Builder extends AndroidInjector.Builder, which
 * is seeded with the fragment instance.
 */
package com.drarator.oschina.di.module.fragment.more;

import com.drarator.oschina.presentation.view.fragment.MoreFragment;

import dagger.android.AndroidInjector;

    public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment>{

        abstract class Builder extends AndroidInjector.Builder<MoreFragment> {
        }
    }
