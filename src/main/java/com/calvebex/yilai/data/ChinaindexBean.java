/*
 * Holds a three-level place tree: cities, each with a list of AreaListBean areas, each with a list
 * of StreetListBean streets. All levels use snake_case field names such as city_code and
 * short_name. The choose flags on areas and streets are the only state meant to change; they start
 * false and track which items are picked. Setting one flag clears no others, so single choice
 * depends on the caller resetting the rest.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Cities with their areas and streets, for the house screens' filters.
 */
public class ChinaindexBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String city_code;
        private String short_name;
        /**
         * The field is named list at every level, so getList on a city returns areas and getList
         * on an area returns streets.
         */
        private List<AreaListBean> list;

        public String getCity_code() {
            return city_code;
        }

        public String getShort_name() {
            return short_name;
        }

        public List<AreaListBean> getList() {
            return list;
        }
    }

    public static class AreaListBean {
        private String area_code;
        private String short_name;
        private List<StreetListBean> list;
        /**
         * Defaults to false. Setting an area's flag leaves its streets' flags as they were.
         */
        private boolean choose;

        public String getArea_code() {
            return area_code;
        }

        public String getShort_name() {
            return short_name;
        }

        public List<StreetListBean> getList() {
            return list;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    public static class StreetListBean {
        private String street_code;
        private String short_name;
        private boolean choose;

        public String getStreet_code() {
            return street_code;
        }

        /**
         * Unlike cities and areas, streets also have setters for code and name, so a street item
         * can be built or altered in code.
         */
        public void setStreet_code(String street_code) {
            this.street_code = street_code;
        }

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
