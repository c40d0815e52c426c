package com.drarator.oschina.presentation.view.activity;

import com.drarator.data.net.api.service.BusLineRepository;
import com.drarator.data.net.api.service.BusLineService;

/**
 * Sets BusLineDetailActivity's dependencies by direct field assignment.
 */
public final class BusLineDetailActivityInjector {

    public static void injectRepository(BusLineDetailActivity target, BusLineRepository val) {
        target.busLineRepository = val;
    }

    public static void injectService(BusLineDetailActivity target, BusLineService val) {
        // The BusLineService is stored in the field named stopDistanceRepository.
        target.stopDistanceRepository = val;
    }
}
