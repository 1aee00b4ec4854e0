/*
 * Holds a list of entries, each a title and a description plus a tag flag that list code can
 * toggle.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Questions and answers of the help screens.
 */
public class FaqListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String description;
        /**
         * Starts false, so every entry begins closed until setTag(true) is called.
         */
        private boolean tag;// open in the list

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public boolean isTag() {
            return tag;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }
    }
}
