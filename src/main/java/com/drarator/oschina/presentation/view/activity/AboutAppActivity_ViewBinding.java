/*
 * Binder for AboutAppActivity: the constructor finds each view in the source view, assigns it to
 * the activity's fields and attaches debounced click listeners for the feedback and rating rows.
 * Lookups are required, so a missing id or wrong view type throws at bind time with the quoted
 * field name in the message.
 */
package com.drarator.oschina.presentation.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.drarator.oschina.R;
import com.drarator.oschina.presentation.widget.DisplayItemView;

public class AboutAppActivity_ViewBinding implements Unbinder
{
    private AboutAppActivity target;

    /**
     * Kept references to the two rows that carry click listeners.
     */
    private View feedbackView;
    private View ratingView;

    public AboutAppActivity_ViewBinding(final AboutAppActivity target, final View source)
    {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mDivCurrentVersion = Utils.findRequiredViewAsType(source, R.id.divCurrentVersion, "field 'mDivCurrentVersion'", DisplayItemView.class);
        target.mDivLatestVersion = Utils.findRequiredViewAsType(source, R.id.divLatestVersion, "field 'mDivLatestVersion'", DisplayItemView.class);

        // Rows with both a field and a handler are found once and then cast, so a lookup error
        // names both the field and the method that depend on the id.
        View viewDivFeedback = Utils.findRequiredView(source, R.id.divFeedback, "field 'mDivFeedback' and method 'onFeedbackClick'");
        target.mDivFeedback = Utils.castView(viewDivFeedback, R.id.divFeedback, "field 'mDivFeedback'", DisplayItemView.class);
        feedbackView = viewDivFeedback;
        // The debouncing listener ignores repeat taps until the current click has been handled, so
        // a quick double tap calls the handler only once.
        viewDivFeedback.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFeedbackClick();
            }
        });

        // Same find, cast and listener pattern as the feedback row, routed to onRatingClick.
        View viewDivRating = Utils.findRequiredView(source, R.id.divRating, "field 'mDivRating' and method 'onRatingClick'");
        target.mDivRating = Utils.castView(viewDivRating, R.id.divRating, "field 'mDivRating'", DisplayItemView.class);
        ratingView = viewDivRating;
        viewDivRating.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRatingClick();
            }
        });
    }

    @Override
    public void unbind()
    {
    }
}
