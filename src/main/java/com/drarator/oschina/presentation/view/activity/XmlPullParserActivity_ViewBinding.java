/*
 * Wires XmlPullParserActivity's three views from the root view and sends btnParse clicks to
 * onParse. Each lookup throws if its id is missing or the view has the wrong type. The button is
 * kept in viewBtnParse, but unbind is empty, so the listener and the fields stay in place.
 */
package com.drarator.oschina.presentation.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarator.oschina.R;

public class XmlPullParserActivity_ViewBinding implements Unbinder {
    private XmlPullParserActivity target;

    private View viewBtnParse;

    public XmlPullParserActivity_ViewBinding(final XmlPullParserActivity target, View source) {
        this.target = target;

        View view;
        target.mEtXml = Utils.findRequiredViewAsType(source, R.id.etXml, "field 'mEtXml'", EditText.class);
        // The lookup and the cast are separate steps, so the same View fills mBtnParse and also
        // receives the click listener below.
        view = Utils.findRequiredView(source, R.id.btnParse, "field 'mBtnParse' and method 'onParse'");
        target.mBtnParse = Utils.castView(view, R.id.btnParse, "field 'mBtnParse'", Button.class);
        viewBtnParse = view;
        // Clicks go through DebouncingOnClickListener; its doClick(View) override forwards to
        // target.onParse.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onParse();
            }
        });
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'mTvResult'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
