/*
 * Holds metro lines, each with line_id, name and a list of stations typed AreaListBean, each
 * station with steps_id and name. Both lines and stations carry a choose flag that starts false.
 * Picking a station doesn't change its line's flag, and picking a line doesn't change its
 * stations' flags.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Metro lines with their stations, for the house filter.
 */
public class ChinalinesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String line_id;
        private String name;
        private List<AreaListBean> list;
        /**
         * Line-level flag, kept separately from the stations' flags.
         */
        private boolean choose;

        public String getLine_id() {
            return line_id;
        }

        public String getName() {
            return name;
        }

        public List<AreaListBean> getList() {
            return list;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * Stations reuse the name AreaListBean, but this is a different class from
     * ChinaindexBean.AreaListBean, so imports must pick the right one.
     */
    public static class AreaListBean {
        private String steps_id;
        private String name;
        private boolean choose;

        public String getSteps_id() {
            return steps_id;
        }

        public void setSteps_id(String steps_id) {
            this.steps_id = steps_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
