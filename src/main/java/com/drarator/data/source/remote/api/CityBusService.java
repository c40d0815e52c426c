package com.drarator.data.source.remote.api;

import com.drarator.data.entity.SidEntity;
import com.drarator.data.entity.StationListEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The city-bus service: a line's sid by its name, then its directions and stations.
 */
public interface CityBusService {

    @GET("bus/sid")
    Observable<SidEntity> getSid(@Query("name") String lineName);

    /**
     * @param direction 0 or 1
     */
    @GET("bus/stations")
    Observable<StationListEntity> getStationList(@Query("sid") String sid, @Query("direction") int direction);
}
