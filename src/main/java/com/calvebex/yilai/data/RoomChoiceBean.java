/*
 * Groups four option lists, cx, yf, goods and item, that share one label/value item type, so code
 * handling one list handles the others the same way.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Choice lists of the add-room form (landlord.room/choiceData).
 */
public class RoomChoiceBean {
    private List<ItemBean> cx;
    private List<ItemBean> yf;
    private List<ItemBean> goods;
    private List<ItemBean> item;

    public List<ItemBean> getCx() {
        return cx;
    }

    public List<ItemBean> getYf() {
        return yf;
    }

    public List<ItemBean> getGoods() {
        return goods;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {
        private String label;
        /**
         * Numeric value paired with the shown label.
         */
        private int value;

        public String getLabel() {
            return label;
        }

        public int getValue() {
            return value;
        }
    }
}
