/*
 * Holds a page of notices. Each entry links to the record it concerns through ids and idsType,
 * carries a read flag that the client can change, and carries images both as three fixed fields
 * and as a list.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * One page of notices (notice/generalPage, notice/adminPage).
 */
public class NoticeListBean {
    /**
     * Null when the key is absent; callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notice; also the body of notice/detail.
     */
    public static class ListBean {
        private String id;
        private String ids;// id of the order/refund/sell the notice is about
        /**
         * An int that reads 0 when absent, so a missing type cannot be told apart from a type
         * whose value is 0.
         */
        private int idsType;
        private int type;
        /**
         * The only field with a setter, so a shown notice can be marked read locally, e.g. from 0
         * to 1, without refetching the page.
         */
        private int isRead;
        private String name;
        private String content;
        private String createTime;
        /**
         * Three fixed image slots that exist alongside imageList; a caller using one source must
         * not assume the other is filled.
         */
        private String image1;
        private String image2;
        private String image3;
        private List<String> imageList;

        public String getId() {
            return id;
        }

        public String getIds() {
            return ids;
        }

        public int getIdsType() {
            return idsType;
        }

        public int getType() {
            return type;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
