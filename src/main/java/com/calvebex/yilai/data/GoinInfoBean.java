/*
 * Extends the inherited order fields with supplier-side totals, settlement data, the ordered goods
 * and the refunds. Both goods trees nest the same way: goods, then attribute groups, then specs
 * that carry a count, with refunds repeating that shape under each refund. The nested types
 * implement Serializable, so every field added to them must also be serializable or transient,
 * otherwise Java serialization fails with NotSerializableException. Amounts, counts and times are
 * mostly text, so callers parse them before any arithmetic.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * Supplier order detail (account/user/business/order/detail). The detail screens hand it to the
 * print screen as "_bean", which reads it as a SellInfoBean (id, orderNo, createTime, money and
 * goodslist come from there).
 */
public class GoinInfoBean extends SellInfoBean {
    private String stateNameTwo;
    /**
     * The total count as text, separate from the per-goods int num values below.
     */
    private String numAll;
    private String addressName;
    private String orderMoney;
    private String day;
    private String jsMoney;
    private String jsTime;
    /**
     * Separate from the inherited goodslist; the two names differ only in letter case, so each one
     * is filled from its own key.
     */
    private List<GoodsListBean> goodsList;
    /**
     * Each element is this file's RefundOrderListBean, whose goods list uses the refund-side
     * GoodsListBean rather than the one above.
     */
    private List<RefundOrderListBean> refundList;

    public String getStateNameTwo() {
        return stateNameTwo;
    }

    public String getNumAll() {
        return numAll;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getDay() {
        return day;
    }

    public String getJsMoney() {
        return jsMoney;
    }

    public String getJsTime() {
        return jsTime;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<RefundOrderListBean> getRefundList() {
        return refundList;
    }

    public static class GoodsListBean implements Serializable {
        private String id;
        private String name;
        private String goodsNo;
        private String image;
        private int num;// pieces, multiplied by price for the subtotal
        /**
         * Held as a double while num is an int, so the subtotal needs no parsing: num 3 and price
         * 12.5 give 37.5.
         */
        private double price;
        private List<GoodsAttributeListBean> goodsAttributeList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getImage() {
            return image;
        }

        public int getNum() {
            return num;
        }

        public double getPrice() {
            return price;
        }

        public List<GoodsAttributeListBean> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        public static class GoodsAttributeListBean implements Serializable {
            private String name;
            private List<SpecListBean> specList;

            public String getName() {
                return name;
            }

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public static class SpecListBean implements Serializable {
                private String specName;
                /**
                 * The count per spec is text here, unlike the int num on the goods itself, so
                 * adding spec counts means parsing each one.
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

    public static class RefundOrderListBean implements Serializable {
        private String reason;
        private String money;
        private String num;
        private String createTime;
        /**
         * Inside RefundOrderListBean the simple name GoodsListBean resolves to the nested refund
         * class declared below, not to GoinInfoBean.GoodsListBean, so this list holds refunded
         * goods only.
         */
        private List<GoodsListBean> goodsList;

        public String getReason() {
            return reason;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /** Refunded goods of one refund, with the refunded count per spec. */
        public static class GoodsListBean implements Serializable {
            /**
             * Only the goods number identifies the refunded goods; name, image and price are not
             * carried here.
             */
            private String goodsNo;
            private List<GoodsAttributeListBean> goodsAttributeList;

            public String getGoodsNo() {
                return goodsNo;
            }

            public List<GoodsAttributeListBean> getGoodsAttributeList() {
                return goodsAttributeList;
            }

            public static class GoodsAttributeListBean implements Serializable {
                private String name;
                private List<SpecListBean> specList;

                public String getName() {
                    return name;
                }

                public List<SpecListBean> getSpecList() {
                    return specList;
                }

                public static class SpecListBean implements Serializable {
                    private String specName;
                    /**
                     * Text, so the total refunded count across specs must be parsed before it can
                     * be summed.
                     */
                    private String refundNum;

                    public String getSpecName() {
                        return specName;
                    }

                    public String getRefundNum() {
                        return refundNum;
                    }
                }
            }
        }
    }
}
