/*
 * Holds orders as a three-level tree from order to goods to spec entries, all read-only through
 * getters. Each ListBean has an int id, order fields, an address and a goodsList. Each GoodsBean
 * has name, goodsNo, image, price, num and goodsAttributeList groups whose SpecListBean entries
 * pair a specName with a num. Apart from id, every value is a string.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Supplier orders waiting to be picked (account/user/business/order/page).
 */
public class DaiPeiHuoListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * id is an int here, unlike the string ids of the other order beans, so it reads 0 when
         * absent and needs String.valueOf wherever text is wanted.
         */
        private int id;
        private String orderNo;
        /**
         * numAll is an order-level text total kept beside each goods line's num; nothing here sums
         * the lines.
         */
        private String numAll;
        private String addressName;
        private String createTime;
        private List<GoodsBean> goodsList;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getNumAll() {
            return numAll;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }
    }

    /**
     * GoodsBean is nested in the outer class, not in ListBean, so it is referred to as
     * DaiPeiHuoListBean.GoodsBean.
     */
    public static class GoodsBean {
        private String name;
        private String goodsNo;
        private String image;
        private String price;
        private String num;
        private List<GoodsAttributeListBean> goodsAttributeList;

        public String getName() {
            return name;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public List<GoodsAttributeListBean> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        /**
         * Each group has its own name and specList, so the same specName can appear under several
         * groups with different counts.
         */
        public static class GoodsAttributeListBean {
            private String name;
            private List<SpecListBean> specList;

            public String getName() {
                return name;
            }

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public static class SpecListBean {
                private String specName;
                private String num;

                public String getSpecName() {
                    return specName;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
