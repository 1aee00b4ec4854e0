/*
 * A read-only list of after-sale requests. Type and state arrive as display text, so no
 * code-to-label mapping is needed here.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * After-sale requests (refund/order/page).
 */
public class AfterListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String orderNo;
        private String typeName;
        private String stateName;
        /**
         * There are three fixed image slots instead of a list, and a slot missing from the data
         * reads as null.
         */
        private String image1;
        private String image2;
        private String image3;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getStateName() {
            return stateName;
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
