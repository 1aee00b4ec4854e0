package com.calvebex.yilai.data;

/**
 * One recommended goods of the detail screen (fuzhuang/goods/recommendList).
 */
public class GoodsDetailsTuiJianBean {
    private String id;
    private String image;
    private String vipPrice;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
