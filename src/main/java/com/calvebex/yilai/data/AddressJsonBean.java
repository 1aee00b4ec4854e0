/*
 * One province as parsed from the bundled asset, holding its cities, and for each city its
 * district names.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * One province of the asset province.json: {"cityList":[{"name", "area":[...]}]}.
 */
public class AddressJsonBean {
    private List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        private String name;
        /**
         * Districts are bare name strings with no ids, unlike AreaShengBean entries, which carry
         * an int id.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
