/*
 * Holds one refund request in full: the refund's own state, reason, amount, times and up to three
 * images, the original order's delivery details and totals, the goods with their attribute and
 * spec breakdown, and the refund records. state is an int beside its display name, while amounts
 * and counts are strings. Refund records reuse BOrderInfoBean.RefundOrderListBean, and the goods
 * rows have their own nested types, separate from the look-alike ones in other beans. Getters
 * only, with no logic.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Refund detail (refund/order/detail).
 */
public class UserRefundDetailBean {
    private String id;
    private String orderId;
    private String orderNo;
    private String orderCreateTime;
    /**
     * state is numeric and stateName is its shown text; the two are kept side by side as sent.
     */
    private int state;
    private String stateName;
    private String typeName;
    private String reason;
    private String desc;
    private String money;
    private String nick;
    private String phone;
    private String createTime;
    private String refundTime;
    /**
     * Three fixed image slots rather than a list; an unset slot is null, so check each before use.
     */
    private String image1;
    private String image2;
    private String image3;
    /**
     * Original order data; null if absent, so check before reading its fields.
     */
    private OrderBean order;
    private List<GoodslistBean> goodslist;
    private List<BOrderInfoBean.RefundOrderListBean> refundOrderList;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReason() {
        return reason;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRefundTime() {
        return refundTime;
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

    public OrderBean getOrder() {
        return order;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public List<BOrderInfoBean.RefundOrderListBean> getRefundOrderList() {
        return refundOrderList;
    }

    /**
     * Delivery name and phone plus the order's freight, money and piece count, all as text.
     */
    public static class OrderBean {
        private String addressName;
        private String addressPhone;
        private String freight;
        private String money;
        private String num;

        public String getAddressName() {
            return addressName;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public String getFreight() {
            return freight;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }

    /**
     * Goods rows of the refunded order; close to OrderListBean.GoodsBean, which also has num, but
     * a distinct type, so the two cannot be swapped.
     */
    public static class GoodslistBean {
        private String goodsName;
        private String specAttrImage;
        private String vipPrice;
        private List<OrderGoodsListOneBean> orderGoodsListOne;

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public String getVipPrice() {
            return vipPrice;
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
}
