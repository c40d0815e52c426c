/*
 * Sets NearbyLineView's flexbox field from the child with that id under source, and nulls it on
 * unbind.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.drarator.oschina.R;

public class NearbyLineView_ViewBinding implements Unbinder {
    private NearbyLineView target;

    public NearbyLineView_ViewBinding(NearbyLineView target, View source) {
        this.target = target;

        // Fails if the child is missing or is not a FlexboxLayout.
        target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        NearbyLineView target = this.target;
        // A repeated unbind throws, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flexbox = null;
    }
}
