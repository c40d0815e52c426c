/*
 * Builds four Retrofit clients, one per remote API, and turns each into its service interface
 * through retrofit.create. The methods keep no state and build a new instance on every call, so
 * any sharing depends on their callers. Three of the base URLs can be replaced by JVM system
 * properties. Every client adapts calls to RxJava 2 types and converts bodies with Gson, and the
 * Shanghai client also uses Simple XML.
 */
package com.drarator.oschina.di.network;

import com.drarator.data.source.remote.api.AMapPlaceService;
import com.drarator.data.source.remote.api.CityBusService;
import com.drarator.data.source.remote.api.GithubService;
import com.drarator.data.source.remote.api.ShanghaiCityService;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class NetworkModule {

    Retrofit provideGithubRetrofit(){
        // Unlike the other clients, this base URL cannot be overridden. It has no path, so
        // Retrofit treats it as the host root.
        return new Retrofit.Builder().baseUrl("https://api.github.com")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    GithubService provideGithubService(Retrofit retrofit){
        return retrofit.create(GithubService.class);
    }

    Retrofit provideAmapRetrofit(){
        // The system property replaces the default base URL. An override with a path must end in a
        // slash, or Retrofit's baseUrl throws IllegalArgumentException.
        return new Retrofit.Builder().baseUrl(System.getProperty("oschina.amap.url", "http://restapi.amap.com/v3/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    AMapPlaceService provideAmapService(Retrofit retrofit){
        return retrofit.create(AMapPlaceService.class);
    }

    Retrofit provideCityBusRetrofit(){
        return new Retrofit.Builder().baseUrl(System.getProperty("oschina.citybus.url", "http://transit.example/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    CityBusService provideCityBusService(Retrofit retrofit){
        return retrofit.create(CityBusService.class);
    }

    /**
     * Retrofit asks converter factories in the order they were added, so the XML converter gets
     * the first chance at each body type, ahead of Gson.
     */
    Retrofit provideShanghaiCityRetrofit(){
        return new Retrofit.Builder().baseUrl(System.getProperty("oschina.shanghai.url", "http://shanghaicity.openservice.kankanews.com/"))
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    ShanghaiCityService provideShanghaiCityService(Retrofit retrofit){
        return retrofit.create(ShanghaiCityService.class);
    }
}
