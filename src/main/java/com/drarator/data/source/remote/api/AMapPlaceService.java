package com.drarator.data.source.remote.api;

import com.drarator.data.entity.AMapPlaceAroundEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * AMap's web API: the bus stations (POI type 150700) around a point.
 */
public interface AMapPlaceService {

    /**
     * @param location "longitude,latitude"
     */
    @GET("place/around?types=150700")
    Observable<AMapPlaceAroundEntity> getPlaceAround(@Query("key") String key, @Query("location") String location);
}
