/*
 * A single static helper that stores a GithubService in MainActivity's busStationRepository field,
 * replacing any earlier value.
 */
package com.drarator.oschina.presentation.view.activity;

import com.drarator.data.source.remote.api.GithubService;

public final class MainActivityInjector {
    public static void injectPresenter(MainActivity target, GithubService val) {
        target.busStationRepository = val;
    }
}
