/*
 * Holds one order for display: its state, payment type, amounts, delivery address, the times of
 * each step, the goods with their spec counts, and any refunds. Goods nest as goods, then
 * attribute groups (orderGoodsListOne), then specs with counts (orderGoodsListTwo). The refund
 * entries use BOrderInfoBean's refund type, so any change to that type also changes what this
 * order holds.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Shopper order detail (order/detail).
 */
public class OrderInfoBean {
    private String id;
    private String orderNo;
    /**
     * state and refundState read 0 when absent, the same as a real 0 from the server.
     */
    private int state;
    private int refundState;
    private String refundOrderId;
    private String payType;// "0", "1" or "2"
    /**
     * money, nums and freight are text; a total such as money plus freight needs both values
     * parsed first.
     */
    private String money;
    private String nums;
    private String freight;
    private String freightName;
    private String sheng;
    private String shi;
    private String qu;
    private String address;
    private String addressName;
    private String addressPhone;
    private String logisticCode;
    private String createTime;
    /**
     * Each step time is text and can be null for a step the answer leaves out.
     */
    private String payTime;
    private String deliverTime;
    private String overGoodsTime;
    private String transactionClosedTime;
    private String overtimeNotTeceivingTime;
    private List<GoodsBean> goodslist;
    /**
     * The element type is shared with BOrderInfoBean rather than declared in this file.
     */
    private List<BOrderInfoBean.RefundOrderListBean> refundOrderList;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public int getRefundState() {
        return refundState;
    }

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public String getPayType() {
        return payType;
    }

    public String getMoney() {
        return money;
    }

    public String getNums() {
        return nums;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightName() {
        return freightName;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getQu() {
        return qu;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getOverGoodsTime() {
        return overGoodsTime;
    }

    public String getTransactionClosedTime() {
        return transactionClosedTime;
    }

    public String getOvertimeNotTeceivingTime() {
        return overtimeNotTeceivingTime;
    }

    public List<GoodsBean> getGoodslist() {
        return goodslist;
    }

    public List<BOrderInfoBean.RefundOrderListBean> getRefundOrderList() {
        return refundOrderList;
    }

    public static class GoodsBean {
        private String goodsId;
        private String goodsName;
        private String specAttrImage;
        /**
         * A double while num is text, so a line total means parsing num first: 12.5 × "2" gives
         * 25.0.
         */
        private double vipPrice;
        private String num;
        private List<OrderGoodsListOneBean> orderGoodsListOne;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public String getNum() {
            return num;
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

            public static class OrderGoodsListTwoBean {
                private String specName;
                /**
                 * The count per spec is text as well; summing the specs of one goods requires
                 * parsing each value.
                 */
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
