package com.drarator.data.repository;

import com.drarator.data.repository.datasource.local.DataSource;

/**
 * The app's data, from a data source and a data cache.
 */
public class DataRepository {

    private final DataSource dataSource;
    private final DataSource dataCache;

    public DataRepository(DataSource dataSource, DataSource dataCache) {
        this.dataSource = dataSource;
        this.dataCache = dataCache;
    }
}
