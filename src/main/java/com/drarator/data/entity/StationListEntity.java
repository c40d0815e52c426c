/*
 * Parsed from the answer of CityBusService.getStationList: data holds both of the line's
 * directions and the stations of the one direction that was asked for. None of these classes has
 * setters or a constructor with arguments, so their fields are only read here, through the
 * getters.
 */
package com.drarator.data.entity;

import java.util.List;

/**
 * A line's two directions and the stations of the one asked for.
 */
public class StationListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DirectionsBean> directions;
        private List<StationsBean> stations;

        public List<DirectionsBean> getDirections() {
            return directions;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public static class DirectionsBean {

            /**
             * "start→end"
             */
            private String station;
            /**
             * First and last bus, e.g. "06:0022:30".
             */
            private String time;

            public String getStation() {
                return station;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * One stop of the asked direction; num is a string such as "12.0", so ordering or
         * comparing stops by number means parsing it first.
         */
        public static class StationsBean {

            /**
             * The stop's number, e.g. "12.0".
             */
            private String num;
            private String name;

            public String getNum() {
                return num;
            }

            public String getName() {
                return name;
            }
        }
    }
}
