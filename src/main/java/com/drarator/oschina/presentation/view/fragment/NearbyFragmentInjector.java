package com.drarator.oschina.presentation.view.fragment;

import com.drarator.data.source.remote.api.AMapPlaceService;

public final class NearbyFragmentInjector {
    /**
     * Must run before NearbyFragment asks for the stations around the device.
     */
    public static void setAMapApiService(NearbyFragment target, AMapPlaceService val) {
        target.aMapApiService = val;
    }
}
