/*
 * Supplies a Retrofit by delegating to NetworkModule.provideGithubRetrofit. get(),
 * provideGithubRetrofit and the proxy method all end in one null-checked module call, so every
 * get() builds a fresh Retrofit.
 */
package com.drarator.oschina.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class GithubRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public GithubRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  public static Retrofit provideGithubRetrofit(NetworkModule module) {
     return proxyProvideGithubRetrofit(module);
  }

  public static GithubRetrofitFactory create(NetworkModule module) {
    return new GithubRetrofitFactory(module);
  }

  public static Retrofit proxyProvideGithubRetrofit(NetworkModule module) {
     // If the module returns null, this throws a NullPointerException carrying this message
     // instead of passing null on.
     return Preconditions.checkNotNull(module.provideGithubRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideGithubRetrofit(module);
  }
}
