/*
 * Holds a page of orders as a four-level tree. The page holds ListBean orders, each order holds
 * GoodsBean lines, each line holds OrderGoodsListOneBean groups keyed by attributeName, and each
 * group holds OrderGoodsListTwoBean entries that pair a specName with a num. Every field is
 * private and has only a getter, so nothing in these classes changes a value once the object is
 * filled. Counts and amounts are kept as strings, so a caller that adds them up must parse them
 * first.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Orders of the boss and of the supplier (order/pageTwo, account/user/business/order/page).
 */
public class BOrderListBean {
    /**
     * Null until filled, and it stays null if nothing is set, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String orderNo;
        /**
         * As an int, state reads 0 when absent, which can't be told apart from a 0 that was sent;
         * stateName is kept separately as text and nothing here ties the two together.
         */
        private int state;
        private String stateName;
        private String money;
        private String oldMoney;
        private String nums;
        private String numAll;
        private String freight;
        private String freightName;
        private String addressName;
        private String logisticCode;
        private String createTime;
        /**
         * goodsList and orderGoodsList share the GoodsBean type, so code that draws goods lines
         * can take whichever of the two is non-null.
         */
        private List<GoodsBean> goodsList;
        private List<GoodsBean> orderGoodsList;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getState() {
            return state;
        }

        public String getStateName() {
            return stateName;
        }

        public String getMoney() {
            return money;
        }

        public String getOldMoney() {
            return oldMoney;
        }

        public String getNums() {
            return nums;
        }

        public String getNumAll() {
            return numAll;
        }

        public String getFreight() {
            return freight;
        }

        public String getFreightName() {
            return freightName;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<GoodsBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made to it show up in this bean.
         */
        public List<GoodsBean> getOrderGoodsList() {
            return orderGoodsList;
        }
    }

    /**
     * One goods line with two separate picture strings, image and specAttrImage. Its
     * orderGoodsListOne holds the line's counts grouped by attribute and then by spec.
     */
    public static class GoodsBean {
        private String goodsNo;
        private String image;
        private String specAttrImage;
        private String labelNameOne;
        private String labelNameTwo;
        private String price;
        private String num;
        private String storehouseName;
        private List<OrderGoodsListOneBean> orderGoodsListOne;

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getImage() {
            return image;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public String getLabelNameOne() {
            return labelNameOne;
        }

        public String getLabelNameTwo() {
            return labelNameTwo;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getStorehouseName() {
            return storehouseName;
        }

        public List<OrderGoodsListOneBean> getOrderGoodsListOne() {
            return orderGoodsListOne;
        }

        /**
         * Second level of the tree: one attributeName with its list of spec entries.
         */
        public static class OrderGoodsListOneBean {
            private String attributeName;
            private List<OrderGoodsListTwoBean> orderGoodsListTwo;

            public String getAttributeName() {
                return attributeName;
            }

            public List<OrderGoodsListTwoBean> getOrderGoodsListTwo() {
                return orderGoodsListTwo;
            }

            /**
             * Leaf level. num is text, so summing a group means parsing each entry: "2" and "3"
             * give 5 after Integer.parseInt, while joining the strings would give "23".
             */
            public static class OrderGoodsListTwoBean {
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
