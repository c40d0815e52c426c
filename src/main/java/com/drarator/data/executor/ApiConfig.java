package com.drarator.data.executor;

import java.util.concurrent.ExecutorService;

/**
 * What the data sources run their work with: the network client, a thread pool and a scheduler.
 */
public class ApiConfig {

    private final NetworkClient networkClient;
    private final ExecutorService executorService;
    private final Scheduler scheduler;

    public ApiConfig(NetworkClient networkClient, ExecutorService executorService, Scheduler scheduler) {
        this.networkClient = networkClient;
        this.executorService = executorService;
        this.scheduler = scheduler;
    }

    public static class Scheduler {
    }
}
