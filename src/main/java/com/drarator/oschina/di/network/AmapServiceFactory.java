/*
 * Supplies an AMapPlaceService by taking a Retrofit from the injected provider and handing it to
 * NetworkModule.provideAmapService. Every get() asks the provider again, so whether the Retrofit
 * is shared depends on that provider. The module then creates a new service proxy from it.
 */
package com.drarator.oschina.di.network;

import com.drarator.data.source.remote.api.AMapPlaceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AmapServiceFactory implements Factory<AMapPlaceService> {
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AmapServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AMapPlaceService provideAmapService(NetworkModule module, Provider<Retrofit> retrofitProvider) {
     // The Retrofit is fetched before the module runs, so a failure in the provider surfaces
     // before any service is created.
     return proxyProvideAmapService(module, retrofitProvider.get());
  }

  public static AMapPlaceService proxyProvideAmapService(NetworkModule module, Retrofit retrofit) {
     // A null result from the module raises a NullPointerException rather than being returned.
     return Preconditions.checkNotNull(module.provideAmapService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AmapServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AmapServiceFactory(module, retrofitProvider);
  }

  @Override
  public AMapPlaceService get() {
    return provideAmapService(module, retrofitProvider);
  }
}
