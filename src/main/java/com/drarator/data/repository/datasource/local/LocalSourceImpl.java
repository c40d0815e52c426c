package com.drarator.data.repository.datasource.local;

import com.drarator.data.executor.ApiConfig;

/**
 * The data source that works with an ApiConfig.
 */
public class LocalSourceImpl implements DataSource {

    private final ApiConfig apiConfig;

    public LocalSourceImpl(ApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }
}
