/*
 * Abstract Epoxy model whose holder shows text in the tvTag view and attaches a click listener to
 * it. Unbind empties the text and removes the listener, so a recycled view carries nothing over.
 */
package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarator.oschina.R;

public abstract class TagViewModel extends EpoxyModelWithHolder<TagViewModel.TagViewHolder> {


    String text;

    View.OnClickListener clickListener;

    public void bind(TagViewHolder holder) {
        holder.tag.setText(text);
        holder.tag.setOnClickListener(clickListener);

    }

    public void unbind(TagViewHolder holder) {
        holder.tag.setText("");
        holder.tag.setOnClickListener(null);
    }

    /**
     * Its tag field is filled by BaseViewHolder's ButterKnife bind when Epoxy creates the holder.
     */
    public static class TagViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTag)
        TextView tag;
    }

}
