/*
 * Supplies a ShanghaiCityService by taking a Retrofit from the injected provider and handing it to
 * NetworkModule.provideShanghaiCityService. Every get() asks the provider again, so whether the
 * Retrofit is shared depends on that provider. The module then creates a new service proxy from
 * it.
 */
package com.drarator.oschina.di.network;

import com.drarator.data.source.remote.api.ShanghaiCityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ShanghaiCityServiceFactory implements Factory<ShanghaiCityService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ShanghaiCityServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ShanghaiCityService provideShanghaiCityService(NetworkModule module, Provider<Retrofit> retrofitProvider) {
     // The Retrofit is fetched before the module runs, so a failure in the provider surfaces
     // before any service is created.
     return proxyProvideShanghaiCityService(module, retrofitProvider.get());
  }

  public static ShanghaiCityService proxyProvideShanghaiCityService(NetworkModule module, Retrofit retrofit) {
     // A null result from the module raises a NullPointerException instead of being returned to
     // the caller.
     return Preconditions.checkNotNull(module.provideShanghaiCityService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShanghaiCityServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ShanghaiCityServiceFactory(module, retrofitProvider);
  }

  @Override
  public ShanghaiCityService get() {
    // The provider is passed on rather than a Retrofit, so a fresh lookup happens on each get().
    return provideShanghaiCityService(module, retrofitProvider);
  }
}
