/*
 * Serializable favourite-entry record that can only be built through its nine-argument
 * constructor, since no no-arg constructor is declared. Its constructor and accessors use the same
 * parameter and method names as CarstopInfo. The values, however, land in fields named address,
 * parking_latitude and parking_longitude, so the public names and the stored names differ.
 */
package com.cyrozo.loopers.bean;

import java.io.Serializable;

public class CollectInfo implements Serializable {
        /**
         * Argument order matches CarstopInfo's constructor, so a call written for one compiles for
         * the other, with latitude fifth and longitude ninth.
         */
        public CollectInfo(String parking_address, String status_, boolean is_favorite, String distance, double latitude, int parking_id, String parking_name, String every_hour, double longitude) {
            this.address = parking_address;
            this.status_ = status_;
            this.is_favorite = is_favorite;
            this.distance = distance;
            this.parking_latitude = latitude;
            this.parking_id = parking_id;
            this.parking_name = parking_name;
            this.every_hour = every_hour;
            this.parking_longitude = longitude;
        }

        /**
         * Java serialization records these private field names, not the accessor names, so
         * renaming address or the two coordinate fields changes the serialized form.
         */
        private String address;
        private String status_;
        private boolean is_favorite;
        private String distance;
        private double parking_latitude;
        private int parking_id;
        private String parking_name;
        private String every_hour;
        private double parking_longitude;

        public void setParking_address(String parking_address) {
            this.address = parking_address;
        }

        public void setStatus_(String status_) {
            this.status_ = status_;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLatitude(double latitude) {
            this.parking_latitude = latitude;
        }

        public void setParking_id(int parking_id) {
            this.parking_id = parking_id;
        }

        public void setParking_name(String parking_name) {
            this.parking_name = parking_name;
        }

        public void setEvery_hour(String every_hour) {
            this.every_hour = every_hour;
        }

        public void setLongitude(double longitude) {
            this.parking_longitude = longitude;
        }

        public String getParking_address() {
            return address;
        }

        public String getStatus_() {
            return status_;
        }

        /**
         * This boolean getter uses the get prefix, getIs_favorite(), where CarstopInfo uses
         * isIs_favorite().
         */
        public boolean getIs_favorite() {
            return is_favorite;
        }

        public String getDistance() {
            return distance;
        }

        public double getLatitude() {
            return parking_latitude;
        }

        public int getParking_id() {
            return parking_id;
        }

        public String getParking_name() {
            return parking_name;
        }

        public String getEvery_hour() {
            return every_hour;
        }

        public double getLongitude() {
            return parking_longitude;
        }
    }
