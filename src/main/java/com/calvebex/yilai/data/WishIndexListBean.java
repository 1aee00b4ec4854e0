/*
 * Groups three count values kept as Strings, two lists of ListBean entries and one CardBean.
 * ListBean and CardBean are inner, non-static classes, so each instance holds a hidden reference
 * to an enclosing WishIndexListBean and can only be created through one, as outer.new ListBean().
 * All three classes implement Serializable, so serializing a ListBean or CardBean also writes the
 * enclosing bean through that hidden reference.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

public class WishIndexListBean implements Serializable {
    /**
     * The counts are text, so arithmetic on them needs parsing first, and a non-numeric value
     * fails only at that point.
     */
    private String browsed_num;
    private String follow_num;
    private String consulted_num;
    /**
     * like and list share the ListBean element type, so the same entry shape serves both, and
     * either is null if never set.
     */
    private List<ListBean> like;
    private List<ListBean> list;
    private CardBean card;

    public String getBrowsed_num() {
        return browsed_num;
    }

    public void setBrowsed_num(String browsed_num) {
        this.browsed_num = browsed_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    public String getConsulted_num() {
        return consulted_num;
    }

    public void setConsulted_num(String consulted_num) {
        this.consulted_num = consulted_num;
    }

    public List<ListBean> getLike() {
        return like;
    }

    public void setLike(List<ListBean> like) {
        this.like = like;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through this bean.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * item holds IndexHotWordsBean.ValueLabelBean elements, so writing a ListBean to an object
     * stream also requires that type to be Serializable; otherwise writing throws
     * NotSerializableException whenever item has elements.
     */
    public class ListBean implements Serializable {
        private String thumb;
        private String building;
        private String m;
        private String lc;
        private String desc;
        private String w_id;
        private String z_price;
        private List<IndexHotWordsBean.ValueLabelBean> item;

        public String getW_id() {
            return w_id;
        }

        public void setW_id(String w_id) {
            this.w_id = w_id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public String getLc() {
            return lc;
        }

        public void setLc(String lc) {
            this.lc = lc;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getZ_price() {
            return z_price;
        }

        public void setZ_price(String z_price) {
            this.z_price = z_price;
        }

        public List<IndexHotWordsBean.ValueLabelBean> getItem() {
            return item;
        }

        public void setItem(List<IndexHotWordsBean.ValueLabelBean> item) {
            this.item = item;
        }

    }

    /**
     * CardBean has its own z_price field with the same name as ListBean's, stored separately; the
     * two values are not linked.
     */
    public class CardBean implements Serializable {
        private String c_id;
        private String z_price;
        private String addres;
        /**
         * count is a String as well, not a number.
         */
        private String count;

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getZ_price() {
            return z_price;
        }

        public void setZ_price(String z_price) {
            this.z_price = z_price;
        }

        public String getAddres() {
            return addres;
        }

        public void setAddres(String addres) {
            this.addres = addres;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
