/*
 * Fills SearchlineActivity's RecyclerView field by looking up R.id.recyclerView in the given root
 * view; findRequiredViewAsType throws if that view is missing or has another type. unbind does
 * nothing, so the field stays set.
 */
package com.drarator.oschina.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class SearchlineActivity_ViewBinding implements Unbinder {
    private SearchlineActivity target;

    public SearchlineActivity_ViewBinding(SearchlineActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
