/*
 * Holds a list of listBean entries, each carrying only a name string, read-only through getters.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Banks to pick from.
 */
public class BankListBean {
    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    public static class listBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
