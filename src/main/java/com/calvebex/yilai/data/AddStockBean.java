/*
 * Mutable and Serializable so the screens can build it and pass it in Intent extras. Java
 * serialization needs every object in the graph to be serializable, so SizeBean implements
 * Serializable as well; without it, writing the extra would throw NotSerializableException.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * Stock of one colour by size, built on the goods edit screens and passed between them in
 * Intents.
 */
public class AddStockBean implements Serializable {
    private String colorName;
    private String imgUrl;
    /**
     * The List object itself is serialized too, so it must be a serializable implementation such
     * as ArrayList.
     */
    private List<SizeBean> size;

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<SizeBean> getSize() {
        return size;
    }

    public void setSize(List<SizeBean> size) {
        this.size = size;
    }

    /**
     * One size of the colour with its count.
     */
    public static class SizeBean implements Serializable {
        private String name;
        /**
         * A plain int, so a size that was never set counts as 0.
         */
        private int num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
