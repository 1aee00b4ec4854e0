/*
 * One feedback message with its text, the contact given, the update time and up to three images.
 * All values are read-only Strings.
 */
package com.calvebex.yilai.data;

/**
 * One feedback message.
 */
public class BFeelBackBean {
    private String content;
    private String contact;
    private String updateTime;
    /**
     * There are three fixed image slots, and a slot missing from the data reads as null.
     */
    private String image1;
    private String image2;
    private String image3;

    public String getContent() {
        return content;
    }

    public String getContact() {
        return contact;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }
}
