/*
 * Supplies a CityBusService by taking a Retrofit from the injected provider and handing it to
 * NetworkModule.provideCityBusService. Every get() asks the provider again, so whether the
 * Retrofit is shared depends on that provider. The module then creates a new service proxy from
 * it.
 */
package com.drarator.oschina.di.network;

import com.drarator.data.source.remote.api.CityBusService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CityBusServiceFactory implements Factory<CityBusService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CityBusServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CityBusService provideCityBusService(NetworkModule module, Provider<Retrofit> retrofitProvider) {
     // The Retrofit is fetched before the module runs, so a failure in the provider surfaces
     // before any service is created.
     return proxyProvideCityBusService(module, retrofitProvider.get());
  }

  public static CityBusService proxyProvideCityBusService(NetworkModule module, Retrofit retrofit) {
     // A null result from the module raises a NullPointerException instead of being returned.
     return Preconditions.checkNotNull(module.provideCityBusService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CityBusServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new CityBusServiceFactory(module, retrofitProvider);
  }

  @Override
  public CityBusService get() {
    return provideCityBusService(module, retrofitProvider);
  }
}
