/*
 * Holds one category's id and name and its labelTwo list of sub-categories, each with its own id
 * and name, all read-only through getters.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * A goods category with its sub-categories (goods/goodsLabel).
 */
public class ClassifyBean {
    private String id;
    private String name;
    /**
     * Null when never set, so a category without sub-categories can yield null rather than an
     * empty list.
     */
    private List<LabelTwoBean> labelTwo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LabelTwoBean> getLabelTwo() {
        return labelTwo;
    }

    public static class LabelTwoBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
