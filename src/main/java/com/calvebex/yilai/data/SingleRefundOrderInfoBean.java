/*
 * Holds one order's refund state as a tree: order totals, a count, the ordered goods with their
 * attribute and spec breakdown, and the refunds already made. The top-level amounts are doubles,
 * while all nested counts and money stay strings, so mixing the two needs parsing. Getters only,
 * with no checks or sums done here, so every limit is applied by callers.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Refund detail of an order for the boss (refund/order/refundOrderDetail). Amounts are numbers
 * because they cap the entered refund.
 */
public class SingleRefundOrderInfoBean {
    private String id;
    private String orderNo;
    /**
     * money, moneySong and freight are separate values; nothing here adds freight to money, so
     * whether a cap includes freight is up to the caller.
     */
    private double money;
    private double moneySong;// amount still refundable
    private double freight;
    private int payType;// 0 Alipay, 1 WeChat
    /**
     * Wraps one num string; getCount returns null if the answer had no count object, so check it
     * before calling getNum.
     */
    private CountBean count;
    private List<OrderGoodsListBean> orderGoodsList;
    /**
     * Past refunds of this order, each a RefundOrderListBean.
     */
    private List<RefundOrderListBean> refundOrderListTwo;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getMoney() {
        return money;
    }

    public double getMoneySong() {
        return moneySong;
    }

    public double getFreight() {
        return freight;
    }

    public int getPayType() {
        return payType;
    }

    public CountBean getCount() {
        return count;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public List<RefundOrderListBean> getRefundOrderListTwo() {
        return refundOrderListTwo;
    }

    public static class CountBean {
        private String num;

        public String getNum() {
            return num;
        }
    }

    public static class OrderGoodsListBean {
        private String goodsId;
        private String goodsNo;
        private String labelNameOne;
        private String labelNameTwo;
        private String specAttrImage;
        /**
         * num and refundNum are both text; the pieces still left must be worked out by the caller
         * after parsing, for example "5" and "2" give 3.
         */
        private String num;
        private String refundNum;
        private List<OrderGoodsListOneBean> orderGoodsListOne;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getLabelNameOne() {
            return labelNameOne;
        }

        public String getLabelNameTwo() {
            return labelNameTwo;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public String getNum() {
            return num;
        }

        public String getRefundNum() {
            return refundNum;
        }

        public List<OrderGoodsListOneBean> getOrderGoodsListOne() {
            return orderGoodsListOne;
        }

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
             * Leaf spec row with its piece count as text.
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

    /**
     * One refund already made on the order.
     */
    public static class RefundOrderListBean {
        /**
         * num and money of a past refund are text, shown as given.
         */
        private String num;
        private String money;
        private String adminName;
        private String createTime;
        private String desc;

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }
    }
}
