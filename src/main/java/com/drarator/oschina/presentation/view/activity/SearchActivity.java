/*
 * Shows search results in a vertical list. The adapter comes from a SearchController, which is
 * created when the screen starts; after the adapter is attached, setSearchInput is called on the
 * controller.
 */
package com.drarator.oschina.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.list.controller.SearchController;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    private SearchController searchController;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        searchController = new SearchController();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(searchController.getAdapter());
        // Called only after the adapter is attached to the list.
        searchController.setSearchInput();
    }
}
