/*
 * Sets PlainTextView's tvHeader from the child with that id under source, and nulls it on unbind.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class PlainTextView_ViewBinding implements Unbinder {
    private PlainTextView target;

    public PlainTextView_ViewBinding(PlainTextView target, View source) {
        this.target = target;

        // Fails if that child is missing or is not a TextView.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        PlainTextView target = this.target;
        // Allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
    }
}
