/*
 * Provider that turns an ApiConfig provider into a DataSource through
 * DataModule.provideDataSource, so each get() pulls a config and returns a new LocalSourceImpl.
 * The static overloads accept either a ready ApiConfig or a Provider and both end in the same null
 * check.
 */
package com.drarator.oschina.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.drarator.data.executor.ApiConfig;
import com.drarator.data.repository.datasource.local.DataSource;

public final class DataSourceFactory implements Factory<DataSource>
{
    private final DataModule module;

    private final Provider<ApiConfig> repositoryProvider;

    public DataSourceFactory(DataModule module, Provider<ApiConfig> repositoryProvider)
    {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public DataSource getDataSource()
    {
        return provideDataSource(module, repositoryProvider);
    }

    public static DataSource provideDataSource(DataModule module, ApiConfig apiConfig)
    {
        // Because the binding is not marked nullable, a null from the module throws
        // NullPointerException here with this message instead of reaching the consumer.
        return Preconditions.checkNotNull(module.provideDataSource(apiConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataSource provideDataSource(DataModule module, Provider<ApiConfig> repositoryProvider)
    {
        // The provider is asked on every call, so whether the ApiConfig is shared depends on that
        // provider's scoping.
        return provideDataSource(module, repositoryProvider.get());
    }

    public static DataSourceFactory create(DataModule module, Provider<ApiConfig> repositoryProvider)
    {
        return new DataSourceFactory(module, repositoryProvider);
    }

    @Override
    public DataSource get()
    {
        return this.getDataSource();
    }
}
