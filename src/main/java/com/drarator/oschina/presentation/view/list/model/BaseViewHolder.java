/*
 * Base Epoxy holder that binds a subclass's @BindView fields to the item view through ButterKnife
 * when Epoxy hands the holder its view.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BaseViewHolder extends EpoxyHolder {

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
