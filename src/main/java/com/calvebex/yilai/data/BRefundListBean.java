/*
 * Holds a page of refund requests. Each ListBean carries the request's own fields, up to three
 * pictures in the fixed slots image1 to image3, and an OrderBean with contact and delivery details
 * of the related order. All values are strings reachable only through getters, and there are no
 * setters, so the beans are read-only once filled.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Refund requests for the boss (refund/order/pageOne).
 */
public class BRefundListBean {
    /**
     * Left null if never filled, so iterate only after a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        /**
         * id and orderId are separate keys; the nested OrderBean holds neither, so orderId is the
         * only link to the order here.
         */
        private String orderId;
        private String no;
        private String stateName;
        private String reason;
        private String money;
        private String refundNum;
        private String createTime;
        /**
         * Three fixed picture slots rather than a list. Any of them may be null, so a viewer has
         * to skip empty slots instead of assuming all three exist.
         */
        private String image1;
        private String image2;
        private String image3;
        /**
         * May be null when no order object is set, so check getOrder() before reaching into its
         * fields.
         */
        private OrderBean order;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getNo() {
            return no;
        }

        public String getStateName() {
            return stateName;
        }

        public String getReason() {
            return reason;
        }

        public String getMoney() {
            return money;
        }

        public String getRefundNum() {
            return refundNum;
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

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            /**
             * Two phone fields are kept apart: phone sits beside nick, and addressPhone beside
             * addressName.
             */
            private String nick;
            private String phone;
            private String addressName;
            private String addressPhone;
            private String freight;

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

            public String getFreight() {
                return freight;
            }
        }
    }
}
