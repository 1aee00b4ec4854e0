package com.calvebex.yilai.data;

/**
 * The area made by the add-area screen.
 */
public class AreaAddBean {
    private String area_id;

    public String getArea_id() {
        return area_id;
    }
}
