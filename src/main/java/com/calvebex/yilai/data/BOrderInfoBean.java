/*
 * Holds the full detail of one order: parties, addresses, times, the goods lines nested by
 * attribute then spec, money records, account remarks and refunds. The outer class is not
 * Serializable, so only its nested beans can go into Intents. It has no setters, so it is
 * read-only after parsing.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail for the boss (fuzhuang/goods/details). money and oldMoney are numbers (the
 * screen compares them); the nested beans travel in Intents inside SellInfoBean and as a list.
 */
public class BOrderInfoBean {
    private String id;
    private String orderNo;
    private String stateName;
    /**
     * payType here is an int, unlike the String payType in ArrearsDetailsBean.
     */
    private int payType;
    /**
     * Being double, a missing key reads as 0.0. Binary doubles hold amounts such as 0.1 only
     * approximately, which matters when money and oldMoney are compared for equality.
     */
    private double money;
    private double oldMoney;
    /**
     * freight and freightName, like nums, are Strings.
     */
    private String freight;
    private String freightName;
    private String nums;
    private String nick;
    private String phone;
    /**
     * addressName and addressPhone are separate from nick and phone. sheng, shi and qu come as
     * names only, without the int ids that AddressListBean carries.
     */
    private String addressName;
    private String addressPhone;
    private String sheng;
    private String shi;
    private String qu;
    private String address;
    private String leaveMessage;
    private String logisticCode;
    /**
     * All times are Strings, so any ordering or difference, including against systemTime, needs
     * parsing first.
     */
    private String createTime;
    private String payTime;
    private String deliverTime;
    private String transactionClosedTime;
    private String systemTime;
    private List<GoodslistBean> goodslist;
    /**
     * Both of these lists use the same element type, OrderMoneyRecordListBean.
     */
    private List<OrderMoneyRecordListBean> orderMoneyRecordList;
    private List<OrderMoneyRecordListBean> orderAccountRemarkList;
    private List<RefundOrderListBean> refundOrderList;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStateName() {
        return stateName;
    }

    public int getPayType() {
        return payType;
    }

    public double getMoney() {
        return money;
    }

    public double getOldMoney() {
        return oldMoney;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightName() {
        return freightName;
    }

    public String getNums() {
        return nums;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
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

    public String getLeaveMessage() {
        return leaveMessage;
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

    public String getTransactionClosedTime() {
        return transactionClosedTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public List<OrderMoneyRecordListBean> getOrderMoneyRecordList() {
        return orderMoneyRecordList;
    }

    public List<OrderMoneyRecordListBean> getOrderAccountRemarkList() {
        return orderAccountRemarkList;
    }

    public List<RefundOrderListBean> getRefundOrderList() {
        return refundOrderList;
    }

    /**
     * One goods line. price is a String but vipPrice is a double, and a missing vipPrice reads as
     * 0.0.
     */
    public static class GoodslistBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String goodsNo;
        private String specAttrImage;
        private String price;
        private double vipPrice;
        private String num;
        private String money;
        /**
         * The goods line's quantities nested first by attributeName, then by specName.
         */
        private List<OrderGoodsListOneBean> orderGoodsListOne;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public String getPrice() {
            return price;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public List<OrderGoodsListOneBean> getOrderGoodsListOne() {
            return orderGoodsListOne;
        }

        public static class OrderGoodsListOneBean implements Serializable {
            private String attributeName;
            private List<OrderGoodsListTwoBean> orderGoodsListTwo;

            public String getAttributeName() {
                return attributeName;
            }

            public List<OrderGoodsListTwoBean> getOrderGoodsListTwo() {
                return orderGoodsListTwo;
            }

            public static class OrderGoodsListTwoBean implements Serializable {
                private String specName;
                private String num;
                /**
                 * The spec's num is a String but price is a double, so num must be parsed before
                 * they can be multiplied: "3" with 25.5 gives 76.5.
                 */
                private double price;

                public String getSpecName() {
                    return specName;
                }

                public String getNum() {
                    return num;
                }

                public double getPrice() {
                    return price;
                }
            }
        }
    }

    /**
     * Row type for both the money record list and the account remark list, with up to three
     * images.
     */
    public static class OrderMoneyRecordListBean implements Serializable {
        private String nick;
        private String desc;
        /**
         * updateMoney is text and needs parsing before any arithmetic.
         */
        private String updateMoney;
        private String createTime;
        private String image1;
        private String image2;
        private String image3;

        public String getNick() {
            return nick;
        }

        public String getDesc() {
            return desc;
        }

        public String getUpdateMoney() {
            return updateMoney;
        }

        public String getCreateTime() {
            return createTime;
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

    /**
     * One refund with its amount, refundType and refundTime, all as Strings.
     */
    public static class RefundOrderListBean implements Serializable {
        private String name;
        private String money;
        private String refundType;
        private String refundTime;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getRefundTime() {
            return refundTime;
        }
    }
}
