/*
 * Supplies a GithubService by taking a Retrofit from the injected provider and handing it to
 * NetworkModule.provideGithubService. Every get() asks the provider again, so whether the Retrofit
 * is shared depends on that provider. The module then creates a new service proxy from it.
 */
package com.drarator.oschina.di.network;

import com.drarator.data.source.remote.api.GithubService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GithubServiceFactory implements Factory<GithubService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GithubServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static GithubService provideGithubService(NetworkModule module, Provider<Retrofit> retrofitProvider) {
     // The Retrofit is fetched before the module runs, so a failure in the provider surfaces
     // before any service is created.
     return proxyProvideGithubService(module, retrofitProvider.get());
  }

  public static GithubService proxyProvideGithubService(NetworkModule module, Retrofit retrofit) {
     // A null result from the module raises a NullPointerException instead of being returned.
     return Preconditions.checkNotNull(module.provideGithubService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GithubServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new GithubServiceFactory(module, retrofitProvider);
  }

  @Override
  public GithubService get() {
    return provideGithubService(module, retrofitProvider);
  }
}
