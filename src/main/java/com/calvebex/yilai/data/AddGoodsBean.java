/*
 * Models a spec sheet in three levels: the goods, its colours (ListBean) and each colour's sizes
 * (PricelistList). Only a colour's num and a size's cartNum have setters. The sale dialogs write
 * their counts into those two fields and leave the server values untouched.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Spec sheet of one goods for the sale dialogs (goods/orderGoodsDetail): colours, each with
 * its sizes.
 */
public class AddGoodsBean {
    private String name;
    /**
     * price and vipPrice are Strings, so any arithmetic on them needs parsing first.
     */
    private String price;
    private String vipPrice;
    private int isClass;
    private int isNull;
    private int state;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public int getIsClass() {
        return isClass;
    }

    public int getIsNull() {
        return isNull;
    }

    public int getState() {
        return state;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One colour. It carries its own image and the list of its sizes.
     */
    public static class ListBean {
        private String name;
        private String image;
        /**
         * This is the only writable field on a colour, so a count can be kept for each colour
         * beside the counts for its sizes.
         */
        private int num;
        private List<PricelistList> pricelist;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<PricelistList> getPricelist() {
            return pricelist;
        }
    }

    /**
     * One size of one colour, with a spec id and the stock values sent for it.
     */
    public static class PricelistList {
        private String specId;
        private String specname;
        private int stock;
        private int unlimited;
        /**
         * num comes from the server and is kept apart from cartNum, so the user's pick never
         * overwrites it.
         */
        private int num;
        private int cartNum;// the count the user picks

        public String getSpecId() {
            return specId;
        }

        public String getSpecname() {
            return specname;
        }

        public int getStock() {
            return stock;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public int getNum() {
            return num;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }
    }
}
