/*
 * Hosts the main screen: three tabs over a ViewPager that holds the nearby, collection and more
 * fragments. Creating the screen builds the tab segment, fills the fragment list and attaches the
 * adapter, then asks for coarse location permission. If the user refuses, a toast and a dialog
 * offer the app settings or a final refusal.
 */
package com.drarator.oschina.presentation.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drarator.data.source.remote.api.GithubService;
import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.fragment.CollectionFragment;
import com.drarator.oschina.presentation.view.fragment.MoreFragment;
import com.drarator.oschina.presentation.view.fragment.NearbyFragment;
import com.drarator.oschina.util.ActivityLauncher;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    @BindView(R.id.tabs) QMUITabSegment mTabSegment;
    @BindView(R.id.pager) ViewPager mViewPager;

    /**
     * List order matches the order of the tabs added in initTabSegment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PagerAdapter pagerAdapter;

    GithubService busStationRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The adapter reads the fragments list on demand, so it can be created before
        // initFragments fills that list.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        initTabSegment();
        initFragments();

        requestLocationPermission();
    }

    private void initTabSegment() {
        // Tab colours come from theme attributes: gray for normal tabs and blue for the selected
        // one.
        int normalColor = QMUIResHelper.getAttrColor(this, R.attr.qmui_config_color_gray_6);
        int selectColor = QMUIResHelper.getAttrColor(this, R.attr.qmui_config_color_blue);

        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);
        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab(
            ContextCompat.getDrawable(this, R.drawable.icon_tabbar_component),
            ContextCompat.getDrawable(this, R.drawable.icon_tabbar_component_selected),
            "附近", false);
        QMUITabSegment.Tab tab2 = new QMUITabSegment.Tab(
            ContextCompat.getDrawable(this, R.drawable.icon_tabbar_util),
            ContextCompat.getDrawable(this, R.drawable.icon_tabbar_util_selected),
            "收藏", false);
        QMUITabSegment.Tab tab3 = new QMUITabSegment.Tab(
            ContextCompat.getDrawable(this, R.drawable.icon_tabbar_lab),
            ContextCompat.getDrawable(this, R.drawable.icon_tabbar_lab_selected),
            "更多", false);

        mTabSegment.addTab(tab1).addTab(tab2).addTab(tab3);
    }

    private void initFragments() {
        fragments.add(new NearbyFragment());
        fragments.add(new CollectionFragment());
        fragments.add(new MoreFragment());
        mViewPager.setAdapter(pagerAdapter);

        // Passing false keeps the three tabs already added instead of building tabs from adapter
        // titles.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the same instance held in the list. FragmentPagerAdapter calls this only when it
         * has no fragment for that position yet.
         */
        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void requestLocationPermission() {
        RxPermissions permissions = new RxPermissions(this);
        // A grant needs no further action. Any refusal falls through to the toast and the dialog.
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                return;
            }

            Toast.makeText(this, "获取定位数据失败！", Toast.LENGTH_SHORT).show();
            showPermissionDialog();
        });
    }

    private void showPermissionDialog() {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getActivity());
        dialog.setTitle("需要定位权限").setMessage("应用需要定位权限获取附近公交数据，以优化用户体验\n确认拒绝吗？╮(￣▽￣)╭")
            .addAction("前往设置", (d, idx) -> {
                // Opens the app settings without closing the dialog.
                ActivityLauncher.openAppSettings(getApplicationContext());
            })
            .addAction(0, "忍痛拒绝", QMUIDialogAction.ACTION_PROP_NEGATIVE, (d, idx) -> {
                d.dismiss();
            })
            .create(R.style.QMUI_Dialog)
            .show();
    }
}
