package com.calvebex.yilai.data;

/**
 * A chosen item and its count on the vehicle pick lists.
 */
public class AssetCatalogBean {
    private String subType;
    private String subTypeName;
    private int num;

    public String getSubType() {
        return subType;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
