package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * Limited-offer sections of the home page (fuzhuang/order/pageLimited).
 */
public class HomeGoodsLimitedListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods bound to a limited-offer section.
     */
    public static class LimitedBindingListBean implements Serializable {
        private String image;
        private String vipPrice;

        public String getImage() {
            return image;
        }

        public String getVipPrice() {
            return vipPrice;
        }
    }

    /**
     * One section. Serializable: it travels to SpeciallyGoodsActivity as "_data".
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String desc;
        private String imageOne;
        private List<LimitedBindingListBean> limitedBindingList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImageOne() {
            return imageOne;
        }

        public List<LimitedBindingListBean> getLimitedBindingList() {
            return limitedBindingList;
        }

        /**
         * The same goods under the name the section adapter uses; the list holds this subclass so
         * it fits both adapters.
         */
        public static class LimitedBindingListBean extends HomeGoodsLimitedListBean.LimitedBindingListBean {
        }
    }
}
