/*
 * A row type shared by the boss and supplier goods lists. Most fields have setters, so a row can
 * be changed in place. id, zhenShiSellCount, oldPrice, storehouseName and createTime have getters
 * only and keep their server values.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * The boss's or supplier's goods list (fuzhuang/business/goods/page and others).
 */
public class BAllGoodsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods row.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String goodsNo;
        private String image;
        /**
         * state and isClass are primitive ints, so a key missing from the data reads as 0.
         */
        private int state;
        private int isClass;
        /**
         * stock is a String while unlimited is an int. A number shown from stock needs parsing,
         * and unlimited is read as its own value next to it.
         */
        private String stock;
        private int unlimited;
        /**
         * sellCount and zhenShiSellCount are two separate counts. Only sellCount can be changed
         * locally.
         */
        private String sellCount;
        private String zhenShiSellCount;
        /**
         * price, cost and oldPrice are Strings, so any margin or discount math must parse them
         * first. oldPrice cannot be changed.
         */
        private String price;
        private String cost;
        private String oldPrice;
        private String oneName;
        private String storehouseName;
        private String createTime;
        private boolean choose;// set by the batch pick, not sent by the server

        public String getId() {
            return id;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIsClass() {
            return isClass;
        }

        public void setIsClass(int isClass) {
            this.isClass = isClass;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public void setUnlimited(int unlimited) {
            this.unlimited = unlimited;
        }

        public String getSellCount() {
            return sellCount;
        }

        public void setSellCount(String sellCount) {
            this.sellCount = sellCount;
        }

        public String getZhenShiSellCount() {
            return zhenShiSellCount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getOneName() {
            return oneName;
        }

        public void setOneName(String oneName) {
            this.oneName = oneName;
        }

        public String getStorehouseName() {
            return storehouseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
