/*
 * Builds a DataRepository on each get(), asking each provider for its DataSource at that moment,
 * so whether sources are shared or made anew depends on the providers; create() is a static
 * shortcut for the constructor.
 */
package com.drarator.data.repository;

import com.drarator.data.repository.datasource.local.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DataRepository built from what the two providers give on that get().
 */
public final class DataRepositoryFactory implements Factory<DataRepository> {

    private final Provider<DataSource> dataSourceProvider;

    private final Provider<DataSource> dataCacheProvider;

    public DataRepositoryFactory(Provider<DataSource> dataSourceProvider, Provider<DataSource> dataCacheProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.dataCacheProvider = dataCacheProvider;
    }

    public static DataRepositoryFactory create(Provider<DataSource> dataSourceProvider, Provider<DataSource> dataCacheProvider) {
        return new DataRepositoryFactory(dataSourceProvider, dataCacheProvider);
    }

    @Override
    public DataRepository get() {
        // The source provider fills the first argument and the cache provider the second; swapping
        // them swaps the repository's source and cache.
        return new DataRepository(dataSourceProvider.get(), dataCacheProvider.get());
    }
}
