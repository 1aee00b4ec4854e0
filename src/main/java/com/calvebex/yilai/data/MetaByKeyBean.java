package com.calvebex.yilai.data;

/**
 * A configured text or image by key (meta/getMetaByKey).
 */
public class MetaByKeyBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
