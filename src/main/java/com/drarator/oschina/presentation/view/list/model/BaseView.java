/*
 * Abstract base for list text views built on AppCompatTextView, with a setVerticalPadding method
 * that subclasses may override.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.support.v7.widget.AppCompatTextView;

public abstract class BaseView extends AppCompatTextView {

    protected BaseView() {
        super(null);
    }

    public void setVerticalPadding(CharSequence charSequence) {

    }
}
