/*
 * Fills MainActivity's pager and tab fields from the inflated layout by id and type. A missing or
 * wrongly typed view fails at lookup. Neither view gets a listener here.
 */
package com.drarator.oschina.presentation.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.drarator.oschina.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'",
                ViewPager.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'",
                QMUITabSegment.class);
    }

    @Override
    public void unbind() {
    }
}
