/*
 * Stand-in for AMap's AMapLocationListener (com.amap.api.location; the SDK stands for a device).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
