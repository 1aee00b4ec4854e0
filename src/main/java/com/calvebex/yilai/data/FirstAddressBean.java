/*
 * Holds one address record read from a JSON answer; every field is text with no setter, so values
 * come only from reflective parsing, and any key the answer lacks stays null.
 */
package com.calvebex.yilai.data;

/**
 * The shopper's default address.
 */
public class FirstAddressBean {
    private String id;
    private String name;
    private String mobile;
    /**
     * sheng, shi and qu are separate parts of the address held apart from the free-text address
     * line; screens that show one full address must join them.
     */
    private String sheng;
    private String shi;
    private String qu;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
    }

    public String getQu() {
        return qu;
    }

    public String getAddress() {
        return address;
    }
}
