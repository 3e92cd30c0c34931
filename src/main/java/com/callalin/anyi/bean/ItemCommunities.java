/*
 * Plain serializable holder for one community's id, name and a single longitude/latitude pair,
 * with no logic beyond storing and returning each value.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;

public class ItemCommunities implements Serializable {
        private int id;
        /**
         * Both coordinates are primitive doubles that start at 0.0, so an unset position reads as
         * 0.0, 0.0 rather than null.
         */
        private double main_baidu_longitude;
        private double main_baidu_latitude;
        private String name;
        public void setId(int id) {
            this.id = id;
        }
        public void setMain_baidu_longitude(double main_baidu_longitude) {
            this.main_baidu_longitude = main_baidu_longitude;
        }
        public void setMain_baidu_latitude(double main_baidu_latitude) {
            this.main_baidu_latitude = main_baidu_latitude;
        }
        public void setName(String name) {
            this.name = name;
        }
        public int getId() {
            return id;
        }
        public double getMain_baidu_longitude() {
            return main_baidu_longitude;
        }
        public double getMain_baidu_latitude() {
            return main_baidu_latitude;
        }
        public String getName() {
            return name;
        }

    }
