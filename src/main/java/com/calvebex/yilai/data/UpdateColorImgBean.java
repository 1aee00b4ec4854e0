package com.calvebex.yilai.data;

/**
 * A colour with its picture on the choose-colour screen.
 */
public class UpdateColorImgBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
