/*
 * Holds the full detail of one goods: prices, stock, flags, labels, storehouse, media, and several
 * lists describing its attributes, specs and stock. It has no setters, so the edit screen reads it
 * and builds its own state. Because it travels in an Intent, Java serialization walks the whole
 * graph, so every nested class and every List implementation must be serializable. One
 * non-serializable element makes writing the extra throw NotSerializableException.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail for the boss and supplier screens (fuzhuang/goods/detailGoods). Passed to the
 * edit screen in an Intent, so every nested bean is Serializable too (tagList's element,
 * GoodsDetailsBean.SpecListBean, has to be as well).
 */
public class BGoodsDetailsBean implements Serializable {
    private String id;
    private String name;
    private String goodsNo;
    private String content;
    /**
     * All money and count values, from price through weight, are Strings, so any arithmetic needs
     * parsing first.
     */
    private String price;
    private String oldPrice;
    private String cost;
    private String average;
    private String moneys;
    private String nums;
    private String stock;
    private String sellCount;
    private String weight;
    /**
     * The flags are primitive ints, so a key missing from the data reads as 0.
     */
    private int state;
    private int isClass;
    private int unlimited;
    private int recommend;
    private int reduce;
    private int warn;
    /**
     * Each label comes as an int id (labelId1, labelId2) paired with a name (labelNameOne,
     * labelNameTwo).
     */
    private int labelId1;
    private int labelId2;
    private String labelNameOne;
    private String labelNameTwo;
    private int storehouseId;
    private String storehouseName;
    private String video;
    /**
     * There is one main image plus nine numbered slots. An unused slot reads as null.
     */
    private String image;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    /**
     * The image dimensions and size are Strings and need parsing before any layout math.
     */
    private String imageWidth;
    private String imageHeight;
    private String imageSize;
    private List<GoodsDetailsBean.SpecListBean> tagList;
    private List<AttributeListBean> attributeList;
    /**
     * specList entries have int ids, but goodsAttributeList entries have String ids, so the two
     * cannot be matched by id without a conversion.
     */
    private List<SpecListBean> specList;
    private List<GoodsAttributeListBean> goodsAttributeList;
    private List<GoodsAttributeSpecConsultListBean> goodsAttributeSpecConsultList;
    /**
     * A flat list with one row for each attributeName and specName pair, holding stock as a
     * String.
     */
    private List<GoodsSpecAttributePriceListBean> goodsSpecAttributePriceList;
    /**
     * The same kind of stock data, grouped by attributeName with an image and size rows. Here
     * stock is an int, unlike in the flat list.
     */
    private List<GoodsStockListBean> goodsStockList;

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

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getCost() {
        return cost;
    }

    public String getAverage() {
        return average;
    }

    public String getMoneys() {
        return moneys;
    }

    public String getNums() {
        return nums;
    }

    public String getStock() {
        return stock;
    }

    public String getSellCount() {
        return sellCount;
    }

    public String getWeight() {
        return weight;
    }

    public int getState() {
        return state;
    }

    public int getIsClass() {
        return isClass;
    }

    public int getUnlimited() {
        return unlimited;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getReduce() {
        return reduce;
    }

    public int getWarn() {
        return warn;
    }

    public int getLabelId1() {
        return labelId1;
    }

    public int getLabelId2() {
        return labelId2;
    }

    public String getLabelNameOne() {
        return labelNameOne;
    }

    public String getLabelNameTwo() {
        return labelNameTwo;
    }

    public int getStorehouseId() {
        return storehouseId;
    }

    public String getStorehouseName() {
        return storehouseName;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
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

    public String getImageWidth() {
        return imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public String getImageSize() {
        return imageSize;
    }

    public List<GoodsDetailsBean.SpecListBean> getTagList() {
        return tagList;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public List<GoodsAttributeListBean> getGoodsAttributeList() {
        return goodsAttributeList;
    }

    public List<GoodsAttributeSpecConsultListBean> getGoodsAttributeSpecConsultList() {
        return goodsAttributeSpecConsultList;
    }

    public List<GoodsSpecAttributePriceListBean> getGoodsSpecAttributePriceList() {
        return goodsSpecAttributePriceList;
    }

    public List<GoodsStockListBean> getGoodsStockList() {
        return goodsStockList;
    }

    public static class AttributeListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class SpecListBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class GoodsAttributeListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds a specName with num and num1, both kept as Strings.
     */
    public static class GoodsAttributeSpecConsultListBean implements Serializable {
        private String specName;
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

    public static class GoodsSpecAttributePriceListBean implements Serializable {
        private String attributeName;
        private String specName;
        private String stock;

        public String getAttributeName() {
            return attributeName;
        }

        public String getSpecName() {
            return specName;
        }

        public String getStock() {
            return stock;
        }
    }

    public static class GoodsStockListBean implements Serializable {
        private String attributeName;
        private String image;
        private int stock;
        private List<GoodsSpecStockBean> goodsSpecStock;

        public String getAttributeName() {
            return attributeName;
        }

        public String getImage() {
            return image;
        }

        public int getStock() {
            return stock;
        }

        public List<GoodsSpecStockBean> getGoodsSpecStock() {
            return goodsSpecStock;
        }

        /**
         * One size row inside a colour group, holding an int stock.
         */
        public static class GoodsSpecStockBean implements Serializable {
            private String specName;
            private int stock;

            public String getSpecName() {
                return specName;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
