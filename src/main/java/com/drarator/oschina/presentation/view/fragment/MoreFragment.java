/*
 * Shows a fixed list of six titles and starts the screen paired with the tapped title. TITLES and
 * SCREENS are read by the same position, so they must keep the same length and order.
 */
package com.drarator.oschina.presentation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.activity.AboutAppActivity;
import com.drarator.oschina.presentation.view.activity.BlinkActivity;
import com.drarator.oschina.presentation.view.activity.GuideActivity;
import com.drarator.oschina.presentation.view.activity.SearchActivity;
import com.drarator.oschina.presentation.view.activity.WidgetActivity;
import com.drarator.oschina.presentation.view.activity.XmlPullParserActivity;

import dagger.android.support.DaggerFragment;

/**
 * The 更多 tab: one entry for each screen that nothing else opens.
 */
public class MoreFragment extends DaggerFragment {

    /**
     * Entry i opens SCREENS[i]: position 2, "XML解析", starts XmlPullParserActivity. A title added
     * without its screen makes a tap on it index past the end of SCREENS.
     */
    private static final String[] TITLES = {"关于", "搜索", "XML解析", "引导", "闪烁", "控件"};
    private static final Class<?>[] SCREENS = {AboutAppActivity.class, SearchActivity.class,
            XmlPullParserActivity.class, GuideActivity.class, BlinkActivity.class, WidgetActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        // The adapter takes TITLES as its rows, so there are exactly six rows.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, TITLES));
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(getContext(), SCREENS[position])));
        return listView;
    }
}
