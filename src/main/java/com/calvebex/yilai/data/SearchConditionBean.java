/*
 * Serializable holder for one set of listing conditions: a title, two label ids, money and stock
 * values with bounds, an isClass code and an attribute name, all Strings. Nothing enforces that
 * lowest values stay at or below highest ones, or that money and stock fall within their bounds.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

public class SearchConditionBean implements Serializable {
    private String title;
    private String labelId1;
    private String labelId2;
    /**
     * money and stock sit beside their lowest and highest pairs; this class does not decide which
     * one a reader should use when both are set.
     */
    private String money;
    private String lowestMoney;
    private String highestMoney;
    private String stock;
    private String lowestStock;
    private String highestStock;
    /**
     * isClass holds a numeric code as text, so callers compare strings such as "4" rather than
     * ints; an unset value is null and matches none of the listed codes.
     */
    private String isClass;//1-今日特卖 2-预购 3-快期 4-搜索跳转 5-推荐 6-标签 7-商城首页热销 8-推荐商家  9 店铺
    private String attributeName;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabelId1() {
        return labelId1;
    }

    public void setLabelId1(String labelId1) {
        this.labelId1 = labelId1;
    }

    public String getLabelId2() {
        return labelId2;
    }

    public void setLabelId2(String labelId2) {
        this.labelId2 = labelId2;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLowestMoney() {
        return lowestMoney;
    }

    public void setLowestMoney(String lowestMoney) {
        this.lowestMoney = lowestMoney;
    }

    public String getHighestMoney() {
        return highestMoney;
    }

    public void setHighestMoney(String highestMoney) {
        this.highestMoney = highestMoney;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getLowestStock() {
        return lowestStock;
    }

    public void setLowestStock(String lowestStock) {
        this.lowestStock = lowestStock;
    }

    public String getHighestStock() {
        return highestStock;
    }

    public void setHighestStock(String highestStock) {
        this.highestStock = highestStock;
    }

    public String getIsClass() {
        return isClass;
    }

    public void setIsClass(String isClass) {
        this.isClass = isClass;
    }
}
