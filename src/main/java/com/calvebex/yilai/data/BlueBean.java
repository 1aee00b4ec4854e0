package com.calvebex.yilai.data;

/**
 * A Bluetooth printer in the device list; set marks the connected one.
 */
public class BlueBean {
    private String name;
    private boolean set;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSet() {
        return set;
    }

    public void setSet(boolean set) {
        this.set = set;
    }
}
