/*
 * Provider that exposes an injected DataSourceImpl as a DataSource through
 * DataModule.provideSource. Each get() asks the DataSourceImpl provider for an instance and passes
 * it through the module unchanged, failing with NullPointerException if the module yields null. It
 * differs from DataSourceFactory in starting from a ready implementation rather than an ApiConfig.
 */
package com.drarator.oschina.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.drarator.data.repository.datasource.local.DataSource;
import com.drarator.data.repository.datasource.local.DataSourceImpl;

public final class SourceFactory implements Factory<DataSource>
{
    private final DataModule module;

    private final Provider<DataSourceImpl> sourceProvider;

    public SourceFactory(DataModule module, Provider<DataSourceImpl> sourceProvider)
    {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public DataSource getDataSource()
    {
        return provideDataSource(module, sourceProvider);
    }

    public static DataSource provideDataSource(DataModule module, DataSourceImpl dataSource)
    {
        return Preconditions.checkNotNull(module.provideSource(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DataSource provideDataSource(DataModule module, Provider<DataSourceImpl> sourceProvider)
    {
        // The provider is queried on every call, so whether the same instance comes back depends
        // on that provider's scoping.
        return provideDataSource(module, sourceProvider.get());
    }

    public static SourceFactory create(DataModule module, Provider<DataSourceImpl> sourceProvider)
    {
        return new SourceFactory(module, sourceProvider);
    }

    @Override
    public DataSource get()
    {
        return this.getDataSource();
    }
}
