/*
 * Holds one page of goods cards that several list screens share, each card carrying its price,
 * sell count, type flag, collection flag, images and video. Only the collection flag has a setter,
 * so a card's other fields are fixed once the card is parsed. A missing list key leaves the list
 * null.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * One page of goods (home lists, search, specials).
 */
public class HomeGoodsListBean {
    /**
     * Null when the key is absent; callers iterate it only after a check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String goodsNo;
        private String vipPrice;
        /**
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on text
         * such as an empty string, so an absent or malformed count must be guarded first.
         */
        private String sellCount;// text, parsed with Double.parseDouble
        private int isClass;// 1 normal, 2 特价, 3 清仓
        /**
         * 0 when the key is absent; the setter below is the only way the client changes it.
         */
        private int isExistCollection;
        private String createTime;
        /**
         * A single cover image, kept apart from the numbered slots image1 to image9.
         */
        private String image;
        private String image1;
        private String image2;
        private String image3;
        private String image4;
        private String image5;
        private String image6;
        private String image7;
        private String image8;
        private String image9;
        private String video;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getSellCount() {
            return sellCount;
        }

        public int getIsClass() {
            return isClass;
        }

        public int getIsExistCollection() {
            return isExistCollection;
        }

        /**
         * Lets a shown card change its flag in place, for example from 0 to 1 after a collect
         * action, without reloading the page.
         */
        public void setIsExistCollection(int isExistCollection) {
            this.isExistCollection = isExistCollection;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImage() {
            return image;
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

        public String getImage4() {
            return image4;
        }

        public String getImage5() {
            return image5;
        }

        public String getImage6() {
            return image6;
        }

        public String getImage7() {
            return image7;
        }

        public String getImage8() {
            return image8;
        }

        public String getImage9() {
            return image9;
        }

        public String getVideo() {
            return video;
        }
    }
}
