/*
 * Static helpers that write services straight into BusLineDetailActivity's fields:
 * injectRepository sets cityBusService and injectService sets shanghaiCityService, and neither
 * checks for null.
 */
package com.drarator.oschina.presentation.view.activity;

import com.drarator.data.source.remote.api.CityBusService;
import com.drarator.data.source.remote.api.ShanghaiCityService;

public final class BusLineDetailActivityInjector {

    public static void injectRepository(BusLineDetailActivity target, CityBusService val) {
        target.cityBusService = val;
    }

    public static void injectService(BusLineDetailActivity target, ShanghaiCityService val) {
        target.shanghaiCityService = val;
    }
}
