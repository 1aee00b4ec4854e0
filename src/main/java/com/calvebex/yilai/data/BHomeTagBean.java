/*
 * Holds five independent String values, each read and written only through its own getter and
 * setter; no method checks, parses or combines them, so any of them is null until set.
 */
package com.calvebex.yilai.data;

public class BHomeTagBean {
    /**
     * All five are kept as text rather than booleans or numbers, so callers decide how to read an
     * empty or null value.
     */
    private String whole;//整券
    private String  warning;//库存不足
    private String  special;//任务专享券
    private String  make;//免费券
    private String  stock;//提货券

    public String getWhole() {
        return whole;
    }

    public void setWhole(String whole) {
        this.whole = whole;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
