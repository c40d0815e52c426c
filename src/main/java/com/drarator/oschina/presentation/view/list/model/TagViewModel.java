package com.drarator.oschina.presentation.view.list.model;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarator.oschina.R;

public abstract class TagViewModel extends EpoxyModelWithHolder {


    String text;

    View.OnClickListener clickListener;

    /**
     * bind and unbind are paired: unbind clears the text and the listener, so a reused holder
     * carries nothing over from its last model.
     */
    public void bind(TagViewHolder holder) {
        holder.tag.setText(text);
        holder.tag.setOnClickListener(clickListener);

    }

    // Untyped callbacks are forwarded to the typed bind/unbind
    @Override
    public void a(Object object) {
        bind((TagViewHolder) object);
    }

    public void unbind(TagViewHolder holder) {
        holder.tag.setText("");
        holder.tag.setOnClickListener(null);
    }

    @Override
    public void b(Object object) {
        unbind((TagViewHolder) object);
    }

    /**
     * Holder-typed callbacks also reach the typed methods; each cast throws ClassCastException for
     * any holder that is not a TagViewHolder.
     */
    @Override
    public void c(EpoxyHolder holder) {
        unbind((TagViewHolder) holder);
    }

    @Override
    public void d(EpoxyHolder holder) {
        bind((TagViewHolder) holder);
    }

    /**
     * The tag field is filled by BaseViewHolder.bindView through ButterKnife.
     */
    public static class TagViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTag)
        TextView tag;
    }

}
