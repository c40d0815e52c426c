package com.drarator.data.source.remote.api;

import com.drarator.data.entity.StopDistanceEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

/**
 * The Shanghai arrivals service: the buses coming to a stop of a line in one direction.
 */
public interface ShanghaiCityService {

    @GET("bus/arrivals")
    Observable<List<StopDistanceEntity>> getStopDistances(@Query("sid") String sid, @Query("stopid") String stopId, @Query("direction") int direction);
}
