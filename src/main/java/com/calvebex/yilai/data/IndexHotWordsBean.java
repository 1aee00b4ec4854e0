/*
 * Holds six lists of ValueLabelBean options, each pairing a display label with an integer value
 * and a chosen flag. Lists are stored and returned by reference, so changing a returned list or
 * calling setChoose on an element changes the state held here.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

public class IndexHotWordsBean implements Serializable {
    private List<ValueLabelBean> price;
    private List<ValueLabelBean> type;
    private List<ValueLabelBean> hx;
    private List<ValueLabelBean> item;
    private List<ValueLabelBean> cx;
    private List<ValueLabelBean> dt;

    public List<ValueLabelBean> getPrice() {
        return price;
    }

    public void setPrice(List<ValueLabelBean> price) {
        this.price = price;
    }

    public List<ValueLabelBean> getType() {
        return type;
    }

    public void setType(List<ValueLabelBean> type) {
        this.type = type;
    }

    public List<ValueLabelBean> getHx() {
        return hx;
    }

    public void setHx(List<ValueLabelBean> hx) {
        this.hx = hx;
    }

    public List<ValueLabelBean> getItem() {
        return item;
    }

    public void setItem(List<ValueLabelBean> item) {
        this.item = item;
    }

    public List<ValueLabelBean> getCx() {
        return cx;
    }

    public void setCx(List<ValueLabelBean> cx) {
        this.cx = cx;
    }

    public List<ValueLabelBean> getDt() {
        return dt;
    }

    public void setDt(List<ValueLabelBean> dt) {
        this.dt = dt;
    }

    /**
     * Unlike the other nested classes in this package, ValueLabelBean is static and has a public
     * three-argument constructor, so it can be built without an outer instance, e.g. new
     * ValueLabelBean(false, "label", 1).
     */
    public static class ValueLabelBean implements Serializable {
        public ValueLabelBean(boolean isChoose, String label, int value) {
            this.isChoose = isChoose;
            this.label = label;
            this.value = value;
        }

        /**
         * There is no no-argument constructor, so every instance must supply all three values up
         * front; isChoose can later be flipped through setChoose.
         */
        private boolean isChoose;
        private String label;
        private int value;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
