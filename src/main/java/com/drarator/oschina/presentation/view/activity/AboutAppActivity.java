/*
 * Shows app information: after ButterKnife binds the rows, it fills in the current version and
 * wires the back button, a feedback row that only shows a toast, and a rating row that passes the
 * process name to ActivityLauncher.launchAppDetail.
 */
package com.drarator.oschina.presentation.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.drarator.oschina.R;
import com.drarator.oschina.util.ActivityLauncher;
import com.drarator.oschina.util.ProcessUtils;
import com.drarator.oschina.presentation.widget.DisplayItemView;

public class AboutAppActivity extends BaseActivity
{
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.divCurrentVersion)
    DisplayItemView mDivCurrentVersion;
    @BindView(R.id.divLatestVersion)
    DisplayItemView mDivLatestVersion;
    @BindView(R.id.divFeedback)
    DisplayItemView mDivFeedback;
    @BindView(R.id.divRating)
    DisplayItemView mDivRating;

    private void setupViews()
    {
        setupTopBar();
        // getVersionName returns an empty string when the package lookup fails, so the row then
        // shows no text.
        mDivCurrentVersion.setRightText(ProcessUtils.getVersionName(this));
    }

    private void setupTopBar()
    {
        mTopBar.setTitle(getString(R.string.about_shbus));
        mTopBar.addLeftImageButton(R.drawable.icon_back, R.id.topbar_left_back_button).setOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated; setupViews must come after binding or the fields are still null.
        ButterKnife.bind(this);
        setupViews();
    }

    @OnClick(R.id.divFeedback)
    public void onFeedbackClick()
    {
        Toast.makeText(this, "帮助与反馈", Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.divRating)
    public void onRatingClick()
    {
        // The process name stands in as the package name; it matches only in the main process, and
        // getCurrentProcessName returns an empty string when the current pid is not found.
        String packageName = ProcessUtils.getCurrentProcessName(this);
        ActivityLauncher.launchAppDetail(this, packageName);
    }
}
