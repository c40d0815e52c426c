/*
 * Lists the favourites stored in Realm and opens a line's detail screen when one is tapped.
 * onCreate opens a Realm instance that onDestroy closes, onCreateView builds the list, and
 * onResume reloads every StopRecord into favorites and rebuilds the adapter rows from them in the
 * same order. Because of that order, a row's position is also its index in favorites, which the
 * click handler relies on.
 */
package com.drarator.oschina.presentation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drarator.domain.model.StopRecord;
import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.activity.BusLineDetailActivity;

import dagger.android.support.DaggerFragment;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The 收藏 tab: the lines saved as favourites on their detail screen, read again each time the tab
 * resumes. A tap opens that line's detail.
 */
public class CollectionFragment extends DaggerFragment {

    private final List<StopRecord> favorites = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), BusLineDetailActivity.class);
            // Only the line name goes to the detail screen, under the key "lineName".
            intent.putExtra("lineName", favorites.get(position).getName());
            startActivity(intent);
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        favorites.clear();
        // Reloading on every resume picks up favourites saved on the detail screen while this tab
        // was paused; clearing first keeps records from appearing twice.
        favorites.addAll(realm.where(StopRecord.class).findAll());
        adapter.clear();
        for (StopRecord favorite : favorites) {
            // line name and direction, then the remark when there is one
            String remark = favorite.getRemark();
            // A null or empty remark leaves the row on one line; any other remark adds a second
            // line under the name and address.
            adapter.add(favorite.getName() + "  " + favorite.getAddress()
                    + (remark == null || remark.isEmpty() ? "" : "\n" + remark));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate, which onResume queried while the fragment was
        // alive.
        realm.close();
    }
}
