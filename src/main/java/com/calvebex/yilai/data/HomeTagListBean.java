package com.calvebex.yilai.data;

import java.io.Serializable;

/**
 * A label, attribute or spec entry ({id, name}). choose, url and sId are set by the client.
 * Serializable: colour and size lists travel in Bundles.
 */
public class HomeTagListBean implements Serializable {
    private int id;
    private String name;
    private String url;
    private int sId;
    private boolean choose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getsId() {
        return sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
