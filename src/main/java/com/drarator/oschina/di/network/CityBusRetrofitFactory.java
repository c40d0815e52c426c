/*
 * Supplies a Retrofit by delegating to NetworkModule.provideCityBusRetrofit. get(),
 * provideCityBusRetrofit and the proxy method all end in one null-checked module call, so every
 * get() builds a fresh Retrofit.
 */
package com.drarator.oschina.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CityBusRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public CityBusRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  public static Retrofit provideCityBusRetrofit(NetworkModule module) {
     return proxyProvideCityBusRetrofit(module);
  }

  public static CityBusRetrofitFactory create(NetworkModule module) {
    return new CityBusRetrofitFactory(module);
  }

  public static Retrofit proxyProvideCityBusRetrofit(NetworkModule module) {
     // If the module returns null, this throws a NullPointerException carrying this message
     // instead of passing null on.
     return Preconditions.checkNotNull(module.provideCityBusRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideCityBusRetrofit(module);
  }
}
