/*
 * Pairs a freight type id with its display name; both are text and stay null when absent.
 */
package com.calvebex.yilai.data;

/**
 * A freight type (freight/getFreightType).
 */
public class FreightListBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
