/*
 * Holds the saved location and pricing of one card so that an edit form can be filled again.
 */
package com.calvebex.yilai.data;

/**
 * A room card to edit again.
 */
public class GetCardInfoBean {
    private String city_name;
    private String area_name;
    private String street_name;
    private String address;
    /**
     * The int fields type and z_price read 0 when the key is absent, while the text fields read
     * null.
     */
    private int type;
    private int z_price;

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getStreet_name() {
        return street_name;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public int getZ_price() {
        return z_price;
    }
}
