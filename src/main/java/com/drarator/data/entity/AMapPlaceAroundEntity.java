package com.drarator.data.entity;

import java.util.List;

/**
 * AMap's place-around answer. For a bus station, address lists its lines, e.g. "71路;925路".
 */
public class AMapPlaceAroundEntity {

    private List<PoisBean> pois;

    public List<PoisBean> getPois() {
        return pois;
    }

    public static class PoisBean {

        private String name;
        /**
         * "longitude,latitude"
         */
        private String location;
        private String address;

        public String getName() {
            return name;
        }

        public String getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }
    }
}
