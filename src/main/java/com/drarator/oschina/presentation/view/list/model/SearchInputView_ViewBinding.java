/*
 * Assigns the etInput EditText and the tvSearch TextView found in the source view to the
 * SearchInputView's fields. Utils.findRequiredViewAsType throws IllegalStateException when either
 * id is missing or has another type.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class SearchInputView_ViewBinding implements Unbinder {
    private SearchInputView target;

    public SearchInputView_ViewBinding(SearchInputView target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
