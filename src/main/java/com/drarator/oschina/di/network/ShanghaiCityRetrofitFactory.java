/*
 * Supplies a Retrofit by delegating to NetworkModule.provideShanghaiCityRetrofit. get(),
 * provideShanghaiCityRetrofit and the proxy method all end in one null-checked module call, so
 * every get() builds a fresh Retrofit with its own converters.
 */
package com.drarator.oschina.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ShanghaiCityRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public ShanghaiCityRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  public static Retrofit provideShanghaiCityRetrofit(NetworkModule module) {
     return proxyProvideShanghaiCityRetrofit(module);
  }

  public static ShanghaiCityRetrofitFactory create(NetworkModule module) {
    return new ShanghaiCityRetrofitFactory(module);
  }

  public static Retrofit proxyProvideShanghaiCityRetrofit(NetworkModule module) {
     // If the module returns null, this throws a NullPointerException carrying this message
     // instead of passing null on to the caller.
     return Preconditions.checkNotNull(module.provideShanghaiCityRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideShanghaiCityRetrofit(module);
  }
}
