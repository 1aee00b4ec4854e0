/*
 * Holds goods rows, each with identifiers, an image, a total count and a goodsAttributeList of
 * named groups whose specList entries pair a name with a num. Every level is read-only and every
 * value is a string. The count field and the per-spec num values are set separately, and nothing
 * here checks that they agree.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Goods waiting to be picked, counted per goods (account/user/business/order/goods/page).
 */
public class DaiPeiHuoList2Bean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String goodsNo;
        private String image;
        /**
         * count is text, so a total built from the spec entries means parsing each num: "4" and
         * "6" give 10.
         */
        private String count;
        private List<GoodsAttributeListBean> goodsAttributeList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getImage() {
            return image;
        }

        public String getCount() {
            return count;
        }

        public List<GoodsAttributeListBean> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        public static class GoodsAttributeListBean {
            private String name;
            private List<SpecListBean> specList;

            public String getName() {
                return name;
            }

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            /**
             * Here the spec's label field is called name, while DaiPeiHuoListBean's spec entry
             * uses specName, so the two leaf classes aren't interchangeable.
             */
            public static class SpecListBean {
                private String name;
                private String num;

                public String getName() {
                    return name;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
