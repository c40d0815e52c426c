/*
 * Takes one location fix, asks AMap's place service for the bus stations around it and lists each
 * station with its lines. onCreateView sets up the search bar and list and then starts locating;
 * the location listener stops locating and calls requestStations, whose result reaches
 * showStations on the main thread. onDestroyView releases the location client and drops a pending
 * request. aMapApiService has to be set before a fix arrives.
 */
package com.drarator.oschina.presentation.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.drarator.data.entity.AMapPlaceAroundEntity;
import com.drarator.data.source.remote.api.AMapPlaceService;
import com.drarator.oschina.R;
import com.drarator.oschina.presentation.view.activity.SearchlineActivity;

import dagger.android.support.DaggerFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The 附近 tab: the bus stations around the device, each with the lines that stop there, under a
 * search bar that opens the line search. aMapApiService is set by NearbyFragmentInjector.
 */
public class NearbyFragment extends DaggerFragment {

    /**
     * Package-private and set from outside, so NearbyFragmentInjector in the same package can
     * assign it.
     */
    AMapPlaceService aMapApiService;

    private ArrayAdapter<String> adapter;
    private AMapLocationClient locationClient;
    /**
     * The running station request, kept so onDestroyView can dispose it; it stays null until a
     * successful fix.
     */
    private Disposable request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        view.findViewById(R.id.tvSearch).setOnClickListener(v ->
                startActivity(new Intent(getContext(), SearchlineActivity.class)));
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.listView)).setAdapter(adapter);
        startLocating();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        locationClient.onDestroy();
        if (request != null) {
            request.dispose();
        }
    }

    private void startLocating() {
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationClient.setLocationListener(location -> {
            // Stopping at the first callback, even a failed one, makes this a single lookup rather
            // than ongoing updates.
            locationClient.stopLocation();
            if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                Toast.makeText(getContext(), "获取附近公交数据失败！", Toast.LENGTH_SHORT).show();
                return;
            }
            // For a fix at longitude 121.47, latitude 31.23 this passes "121.47,31.23".
            requestStations(location.getLongitude() + "," + location.getLatitude());
        });
        locationClient.startLocation();
    }

    /**
     * @param location "longitude,latitude", the order AMap's web API takes
     */
    private void requestStations(String location) {
        // The network call runs on the io scheduler, and its result or error is handled on the
        // main thread, where the adapter and toasts may be touched.
        request = aMapApiService.getPlaceAround("YOUR_AMAP_WEB_API_KEY", location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStations, e ->
                        Toast.makeText(getContext(), "请求失败啦！", Toast.LENGTH_SHORT).show());
    }

    private void showStations(AMapPlaceAroundEntity entity) {
        adapter.clear();
        // Rows are rebuilt from scratch on each answer; a station's lines go under its name with
        // each ";" turned into two spaces, so "71路;925路" shows as "71路  925路".
        for (AMapPlaceAroundEntity.PoisBean poi : entity.getPois()) {
            // a station's address lists its lines, e.g. "71路;925路"
            adapter.add(poi.getName() + "\n" + poi.getAddress().replace(";", "  "));
        }
    }
}
