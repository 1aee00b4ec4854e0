package com.calvebex.yilai.data;

import java.util.List;

/**
 * One node of the asset catalogue tree; childList is null for a leaf.
 */
public class Menu {
    private String id;
    private String parentId;// "0" for a top-level entry
    private String name;
    private int num;
    private List<Menu> childList;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public List<Menu> getChildList() {
        return childList;
    }
}
