package com.calvebex.yilai.data;

import java.util.List;

/**
 * One goods attribute group (name plus its values), from fuzhuang/goods/getGoodsAttribute.
 */
public class HomeSPSXBean {
    private String name;
    private List<HomeTagListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeTagListBean> getList() {
        return list;
    }

    public void setList(List<HomeTagListBean> list) {
        this.list = list;
    }
}
