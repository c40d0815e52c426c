package com.drarator.oschina.presentation.view.activity;

import com.drarator.data.net.api.service.BusStationRepository;

public final class MainActivityInjector {
    /**
     * Despite the name, this sets busStationRepository.
     */
    public static void injectPresenter(MainActivity target, BusStationRepository val) {
        target.busStationRepository = val;
    }
}
