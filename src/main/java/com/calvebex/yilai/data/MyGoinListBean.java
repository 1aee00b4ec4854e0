/*
 * Serializable wrapper around one list of MyGoinBean, returned by reference and null until set.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

public class MyGoinListBean implements Serializable {
    private List<MyGoinBean> list;

    public List<MyGoinBean> getList() {
        return list;
    }

    public void setList(List<MyGoinBean> list) {
        this.list = list;
    }
}
