/*
 * Supplies a Retrofit by delegating to NetworkModule.provideAmapRetrofit. get(),
 * provideAmapRetrofit and the proxy method all end in the same null-checked module call, so every
 * get() builds a fresh Retrofit.
 */
package com.drarator.oschina.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AmapRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public AmapRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  public static Retrofit provideAmapRetrofit(NetworkModule module) {
     return proxyProvideAmapRetrofit(module);
  }

  public static AmapRetrofitFactory create(NetworkModule module) {
    return new AmapRetrofitFactory(module);
  }

  public static Retrofit proxyProvideAmapRetrofit(NetworkModule module) {
     // If the module returns null, this throws a NullPointerException with the given message
     // instead of passing null on.
     return Preconditions.checkNotNull(module.provideAmapRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideAmapRetrofit(module);
  }
}
