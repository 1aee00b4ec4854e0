/*
 * Holds one attribute row (attributeName, image and a total stock) and its specList of sizes, each
 * with its own stock and an editable etNum. etNum is the only field with a setter, so it alone
 * changes while the data is in use; everything else is read-only.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * One colour of a goods with its sizes, for restocking.
 */
public class BRepairGoodsBean {
    private String attributeName;
    private String image;
    private String stock;
    private List<SpecListBean> specList;

    public String getAttributeName() {
        return attributeName;
    }

    public String getImage() {
        return image;
    }

    public String getStock() {
        return stock;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public static class SpecListBean {
        private String id;
        private String specName;
        private String stock;
        /**
         * Starts at 0, the int default, until setEtNum is called. No bound against stock is
         * applied here: setEtNum(50) is kept even when stock is "3".
         */
        private int etNum;// the count the user enters

        public String getId() {
            return id;
        }

        public String getSpecName() {
            return specName;
        }

        public String getStock() {
            return stock;
        }

        public int getEtNum() {
            return etNum;
        }

        public void setEtNum(int etNum) {
            this.etNum = etNum;
        }
    }
}
