/*
 * Holds everything one goods detail screen shows: text, price, stock, status flags, up to nine
 * images and a video, labels, and spec and attribute lists. The int flags read 0 and the text
 * fields read null when their key is absent, so a missing flag looks the same as a flag that is
 * set to 0. The tags and the specs share SpecListBean, which is Serializable so that they can
 * travel onward inside an Intent.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * Shopper goods detail (fuzhuang/order/goodsDetail). Prices and stock are text; the flags are
 * ints.
 */
public class GoodsDetailsBean {
    private String id;
    private String name;
    private String goodsNo;
    private String content;
    private String vipPrice;
    /**
     * An int here, while the list bean in HomeGoodsListBean holds its sell count as text.
     */
    private int sellCount;
    private int isClass;// 1 normal, 2 特价, 3 清仓
    /**
     * An absent key reads as 0, the same value the server would send for 0.
     */
    private int isExistCollection;
    private int isNull;
    private int isStock;
    private int state;
    /**
     * Stock is text while isStock and unlimited are ints, so stock needs parsing before it can be
     * compared with a count.
     */
    private String stock;
    private int unlimited;
    /**
     * The nine image slots are fixed fields rather than a list; a caller that gathers them must
     * check each slot for null or empty on its own.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    private String video;
    private String labelId1;
    private String labelId2;
    private String labelNameOne;
    private String labelNameTwo;
    /**
     * Holds attribute names as objects, while goodsAttributeList below holds plain strings.
     */
    private List<AttributeListBean> attributeList;
    private List<SpecListBean> specList;
    /**
     * Uses the same element type as specList, so one adapter or one serialized list can carry
     * either.
     */
    private List<SpecListBean> tagList;
    private List<String> goodsAttributeList;
    private List<GoodsAttributeSpecConsultListBean> goodsAttributeSpecConsultList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getContent() {
        return content;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public int getSellCount() {
        return sellCount;
    }

    public int getIsClass() {
        return isClass;
    }

    public int getIsExistCollection() {
        return isExistCollection;
    }

    public int getIsNull() {
        return isNull;
    }

    public int getIsStock() {
        return isStock;
    }

    public int getState() {
        return state;
    }

    public String getStock() {
        return stock;
    }

    public int getUnlimited() {
        return unlimited;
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

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getImage7() {
        return image7;
    }

    public String getImage8() {
        return image8;
    }

    public String getImage9() {
        return image9;
    }

    public String getVideo() {
        return video;
    }

    public String getLabelId1() {
        return labelId1;
    }

    public String getLabelId2() {
        return labelId2;
    }

    public String getLabelNameOne() {
        return labelNameOne;
    }

    public String getLabelNameTwo() {
        return labelNameTwo;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public List<SpecListBean> getTagList() {
        return tagList;
    }

    public List<String> getGoodsAttributeList() {
        return goodsAttributeList;
    }

    public List<GoodsAttributeSpecConsultListBean> getGoodsAttributeSpecConsultList() {
        return goodsAttributeSpecConsultList;
    }

    /**
     * Not Serializable, unlike SpecListBean, so it cannot be put in an Intent as it stands.
     */
    public static class AttributeListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A tag or spec. Serializable: BGoodsDetailsBean, which travels in an Intent, holds its tags
     * as this type.
     */
    public static class SpecListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GoodsAttributeSpecConsultListBean {
        private String specName;
        /**
         * num and num1 are two separate text counts for the same spec; each must be parsed before
         * any arithmetic.
         */
        private String num;
        private String num1;

        public String getSpecName() {
            return specName;
        }

        public String getNum() {
            return num;
        }

        public String getNum1() {
            return num1;
        }
    }
}
