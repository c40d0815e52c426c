/*
 * Looks up the tvHeader and tvDesc text views inside the source view and assigns them to the
 * HeaderView's fields. Utils.findRequiredViewAsType throws IllegalStateException when an id is
 * absent or the wrong type, naming the field in the message.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class HeaderView_ViewBinding implements Unbinder {
    private HeaderView target;

    public HeaderView_ViewBinding(HeaderView target, View source) {
        this.target = target;

        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
