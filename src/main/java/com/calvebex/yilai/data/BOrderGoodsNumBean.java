/*
 * Wraps one String balance; the accessors are named getCount and setCount although the field is
 * countNum.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

public class BOrderGoodsNumBean implements Serializable {
    private String countNum;//提货券余额

    public String getCount() {
        return countNum;
    }

    public void setCount(String countNum) {
        this.countNum = countNum;
    }
}
