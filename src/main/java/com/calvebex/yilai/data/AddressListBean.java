/*
 * Only ListBean is Serializable, not the outer list bean. A single address can be put in an
 * Intent; the whole bean cannot.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * The shopper's delivery addresses.
 */
public class AddressListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One delivery address.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        /**
         * sheng, shi and qu each come as a display name plus an int id, and a missing id reads as
         * 0.
         */
        private String sheng;
        private int shengId;
        private String shi;
        private int shiId;
        private String qu;
        private int quId;
        private String address;
        private int isChoice;// 1 = default address

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSheng() {
            return sheng;
        }

        public int getShengId() {
            return shengId;
        }

        public String getShi() {
            return shi;
        }

        public int getShiId() {
            return shiId;
        }

        public String getQu() {
            return qu;
        }

        public int getQuId() {
            return quId;
        }

        public String getAddress() {
            return address;
        }

        public int getIsChoice() {
            return isChoice;
        }

        /**
         * Nothing here keeps just one default address; a caller that sets 1 on one entry must set
         * 0 on the others itself.
         */
        public void setIsChoice(int isChoice) {
            this.isChoice = isChoice;
        }
    }
}
