/*
 * Sets InputView's etInput and tvSearch from children of source, and clears them on unbind.
 */
package com.drarator.oschina.presentation.view.list.searchline.model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class InputView_ViewBinding implements Unbinder {
    private InputView target;

    public InputView_ViewBinding(InputView target, View source) {
        this.target = target;

        // A missing id or a child of the wrong type fails here rather than later, when the field
        // is used.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        InputView target = this.target;
        // Only the first unbind succeeds; after it target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.tvSearch = null;
    }
}
