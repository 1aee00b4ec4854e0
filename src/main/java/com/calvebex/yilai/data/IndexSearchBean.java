/*
 * Wraps one list of ListBean rows, each with three String fields; the list is returned by
 * reference and is null until set.
 */
package com.calvebex.yilai.data;

import java.util.List;

public class IndexSearchBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is a non-static inner class, so a row must be created through an enclosing
     * IndexSearchBean; f_count is text and must be parsed for numeric use.
     */
    public class ListBean {
        private String area_id;
        private String village_name;
        private String f_count;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getVillage_name() {
            return village_name;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public String getF_count() {
            return f_count;
        }

        public void setF_count(String f_count) {
            this.f_count = f_count;
        }
    }
}
