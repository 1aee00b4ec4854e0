package com.calvebex.yilai.data;

/**
 * Reference size range of one size name; min and max are text as typed.
 */
public class ReferSizeBean {
    private String name;
    private String minNum;
    private String maxNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinNum() {
        return minNum;
    }

    public void setMinNum(String minNum) {
        this.minNum = minNum;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }
}
