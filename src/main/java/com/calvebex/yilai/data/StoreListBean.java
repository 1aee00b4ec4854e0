/*
 * Holds one store's name and address, a room count per bedroom number, and room rows that reuse
 * WishIndexListBean.ListBean.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * A store with its rooms (Store/list).
 */
public class StoreListBean {
    private StoreBean store;
    private List<FxBean> fx;
    private List<WishIndexListBean.ListBean> list;

    public StoreBean getStore() {
        return store;
    }

    public List<FxBean> getFx() {
        return fx;
    }

    public List<WishIndexListBean.ListBean> getList() {
        return list;
    }

    public static class StoreBean {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Room count per number of bedrooms (ju).
     */
    public static class FxBean {
        /**
         * ju and num are ints, so a row with ju 2 and num 5 reads as five rooms with two bedrooms
         * each.
         */
        private int ju;
        private int num;

        public int getJu() {
            return ju;
        }

        public int getNum() {
            return num;
        }
    }
}
