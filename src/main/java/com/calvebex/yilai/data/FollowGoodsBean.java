/*
 * Wraps one page of goods entries as a single list so that several screens can share one parser
 * and one adapter. Each entry carries its own record id and the goods id separately.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * A page of goods: favourites, history, quick reorder and the boss's lists.
 */
public class FollowGoodsBean {
    /**
     * Stays null, not empty, when the answer has no list key, so callers must check it before
     * iterating.
     */
    private List<FollowGoodslist> list;

    public List<FollowGoodslist> getList() {
        return list;
    }

    public static class FollowGoodslist {
        private String id;
        /**
         * Distinct from id; id names the entry in this list, while goodsId names the goods it
         * points at.
         */
        private String goodsId;
        private String name;
        private String goodsNo;
        private String image;
        /**
         * Kept as text, so any arithmetic on the price must parse it first.
         */
        private String vipPrice;
        /**
         * An int cannot be null, so a missing key reads as 0 rather than as absent.
         */
        private int isClass;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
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

        public String getVipPrice() {
            return vipPrice;
        }

        public int getIsClass() {
            return isClass;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
