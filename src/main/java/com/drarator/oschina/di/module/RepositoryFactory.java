/*
 * Provider of ApiConfig that delegates to DataModule.createRepository on every get(), without
 * caching. get, getRepository and provideRepository all reach the module through
 * provideRepositoryNonNull, so a null result fails the same way on each path.
 */
package com.drarator.oschina.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.drarator.data.executor.ApiConfig;

public final class RepositoryFactory implements Factory<ApiConfig>
{
    private final DataModule module;

    public RepositoryFactory(DataModule module)
    {
        this.module = module;
    }

    public ApiConfig getRepository()
    {
        return provideRepository(module);
    }

    public static ApiConfig provideRepository(DataModule module)
    {
        return provideRepositoryNonNull(module);
    }

    public static RepositoryFactory create(DataModule module)
    {
        return new RepositoryFactory(module);
    }

    public static ApiConfig provideRepositoryNonNull(DataModule module)
    {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApiConfig get()
    {
        return this.getRepository();
    }
}
