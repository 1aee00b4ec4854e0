/*
 * A list of notices. Only ListBean is Serializable, so a single notice can go in an Intent but the
 * whole bean cannot.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * The boss's notices. look: 0, 1 or 2 (who may see it).
 */
public class BNoticeListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String content;
        private String pushTime;
        /**
         * A primitive int, so a notice whose data has no look key reads as 0, the same as a notice
         * that really sent 0.
         */
        private int look;
        /**
         * Up to three image slots, and a slot missing from the data reads as null.
         */
        private String image1;
        private String image2;
        private String image3;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPushTime() {
            return pushTime;
        }

        public int getLook() {
            return look;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }
    }
}
