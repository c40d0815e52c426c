/*
 * Builds data-layer objects for the factories in this package: an ApiConfig from a network client,
 * a thread pool and a scheduler, and a DataSource made from that config or taken ready-made.
 */
package com.drarator.oschina.di.module;

import java.util.concurrent.Executors;

import com.drarator.data.executor.ApiConfig;
import com.drarator.data.executor.NetworkClient;
import com.drarator.data.repository.datasource.local.DataSource;
import com.drarator.data.repository.datasource.local.DataSourceImpl;
import com.drarator.data.repository.datasource.local.LocalSourceImpl;

public class DataModule
{
    ApiConfig createRepository()
    {
        // Each call creates a new fixed pool of three threads.
        return new ApiConfig(new NetworkClient(), Executors.newFixedThreadPool(3), new ApiConfig.Scheduler());
    }

    DataSource provideDataSource(ApiConfig apiConfig)
    {
        return new LocalSourceImpl(apiConfig);
    }

    DataSource provideSource(DataSourceImpl dataSource)
    {
        // Exposes the injected implementation under the DataSource type without wrapping it.
        return dataSource;
    }
}
