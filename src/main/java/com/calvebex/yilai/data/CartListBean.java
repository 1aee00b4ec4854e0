/*
 * Holds cart lines. Each ListBean has goods fields, text amounts (price, vipPrice, money, num), an
 * int nums, the int flags check, isNull and isStock, and attributeName groups whose SpecCartBean
 * entries give cId, specName and num. Most line fields have setters, so a ListBean can be filled
 * by hand as well as read. The attributeName tree, id and price have only getters, so a hand-built
 * line leaves them null.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Cart lines (goods/cart/page, fuzhuang/goods/cart/page). A line is also built by hand for
 * "buy now" and sent as JSON to the order screen.
 */
public class CartListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String goodsId;
        private String name;
        private String goodsNo;
        private String image1;
        private String price;
        private String vipPrice;
        private String money;
        /**
         * num is text and nums is an int, each with its own setter. Setting one doesn't update the
         * other: setNum("2") leaves nums at 0.
         */
        private String num;
        private int nums;
        /**
         * stock has a setter but no getter, so within these classes it is only ever written.
         */
        private String stock;
        /**
         * As an int, check defaults to 0, so a new line starts unticked unless setCheck(1) is
         * called.
         */
        private int check;// 1 = ticked
        /**
         * isNull and isStock are plain ints, set and read without any checks; both start at 0.
         */
        private int isNull;
        private int isStock;
        /**
         * There is no setter, so a hand-built line has null here, and any code walking the specs
         * has to allow for that.
         */
        private List<AttributeNameBean> attributeName;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        /**
         * price has no setter, so on a hand-built line getPrice returns null and only vipPrice and
         * money carry amounts.
         */
        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public int getIsNull() {
            return isNull;
        }

        public void setIsNull(int isNull) {
            this.isNull = isNull;
        }

        public int getIsStock() {
            return isStock;
        }

        public void setIsStock(int isStock) {
            this.isStock = isStock;
        }

        public List<AttributeNameBean> getAttributeName() {
            return attributeName;
        }

        public static class AttributeNameBean {
            private String attributeName;
            private List<SpecCartBean> specCart;

            public String getAttributeName() {
                return attributeName;
            }

            public List<SpecCartBean> getSpecCart() {
                return specCart;
            }

            /**
             * Leaf entry whose num is text, unlike the int nums on the line.
             */
            public static class SpecCartBean {
                private String cId;
                private String specName;
                private String num;

                /**
                 * The getter is spelled getcId, following the cId field.
                 */
                public String getcId() {
                    return cId;
                }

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
