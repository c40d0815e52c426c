/*
 * Stand-in for AMap's AMapLocation (com.amap.api.location; the SDK stands for a device and AMap's
 * cloud): a location with an error code (0 for success) and the city's telephone code, "021" inside
 * Shanghai's bounds.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private final int errorCode;

    AMapLocation(Location location, int errorCode) {
        super(location == null ? "lbs" : location.getProvider());
        if (location != null) {
            set(location);
        }
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * "021" for a point inside Shanghai's bounds, "" elsewhere or without a location.
     */
    public String getCityCode() {
        boolean inShanghai = errorCode == LOCATION_SUCCESS
                && getLatitude() >= 30.67 && getLatitude() <= 31.88
                && getLongitude() >= 120.85 && getLongitude() <= 122.20;
        return inShanghai ? "021" : "";
    }
}
