/*
 * Connects BusLineDetailActivity's view fields and click handlers to the inflated layout. Each
 * required view is looked up by id and cast to the field's type, and the favourite, remark and
 * switch-line views also get click listeners. Those listeners forward to onFavorite, onRemark and
 * onSwitchLine.
 */
package com.drarator.oschina.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.drarator.oschina.R;

public class BusLineDetailActivity_ViewBinding implements Unbinder {
    private BusLineDetailActivity target;
    /**
     * Keeps the views that got click listeners.
     */
    private View switchLineView;
    private View favoriteView;
    private View remarkView;

    public BusLineDetailActivity_ViewBinding(final BusLineDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or has the
        // wrong type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.tvLineStation = Utils.findRequiredViewAsType(source, R.id.tvLineStation, "field 'tvLineStation'", TextView.class);
        target.tvOperationTime = Utils.findRequiredViewAsType(source, R.id.tvOperationTime, "field 'tvOperationTime'", TextView.class);
        // The view is found once and used both to fill the field and to attach the listener.
        view = Utils.findRequiredView(source, R.id.ivSwitchLine, "field 'ivSwitchLine' and method 'onSwitchLine'");
        target.ivSwitchLine = Utils.castView(view, R.id.ivSwitchLine, "field 'ivSwitchLine'", ImageView.class);
        switchLineView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so quick double taps trigger one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchLine();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onFavorite'");
        target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFavorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRemark, "field 'ivRemark' and method 'onRemark'");
        target.ivRemark = Utils.castView(view, R.id.ivRemark, "field 'ivRemark'", ImageView.class);
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemark();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
