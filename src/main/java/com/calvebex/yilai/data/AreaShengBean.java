/*
 * The same shape serves every level of the area picker: a list of entries, each with an int id and
 * a name.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Provinces, cities or districts for the area picker.
 */
public class AreaShengBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A primitive int, so an entry without an id reads as 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
