/*
 * Static setters that place an AMapPlaceService and a SearchlineController into
 * SearchlineActivity's package-visible fields. The controller must be injected before onCreate,
 * which reads its adapter.
 */
package com.drarator.oschina.presentation.view.activity;

import com.drarator.data.source.remote.api.AMapPlaceService;
import com.drarator.oschina.presentation.view.list.searchline.controller.SearchlineController;

public final class SearchlineActivityInjector {
    public static void injectRepository(SearchlineActivity target, AMapPlaceService val) {
        target.repository = val;
    }

    public static void injectController(SearchlineActivity target, SearchlineController val) {
        target.controller = val;
    }
}
