/*
 * Assigns the tvTag text view found in the source view to the holder's tag field. It throws
 * IllegalStateException if the id is missing or is not a TextView.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class TagViewModel$TagViewHolder_ViewBinding implements Unbinder {
    private TagViewModel.TagViewHolder target;

    public TagViewModel$TagViewHolder_ViewBinding(TagViewModel.TagViewHolder target, View source) {
        this.target = target;

        target.tag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tag'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
