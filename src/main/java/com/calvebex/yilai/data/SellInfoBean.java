/*
 * Holds the full detail of one sell or return slip. Most values, including type, state and all
 * amounts, are strings compared against code strings such as "7" and "6", while deliveryMode is an
 * int. Goods and money-record rows reuse nested types of BOrderInfoBean, and goodsCartList holds
 * plain Object rows. Java serialization of this object also walks every list it holds, so their
 * element types must be Serializable too.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * Sell or return slip detail (fuzhuang/order/orderDetail). Serializable: handed to the print
 * screen as "_bean".
 */
public class SellInfoBean implements Serializable {
    private String id;
    private String orderNo;
    private String type;// "7" = return slip
    private String state;// "6" = revoked (已撤销)
    private String realName;
    private String toRealName;
    private String createTime;
    private String leaveMessage;
    private String closedReason;
    private String nums;
    /**
     * oldMoney, money, amount and preferentialMoney are separate text amounts; nothing here
     * relates them, so any total is worked out by callers.
     */
    private String oldMoney;
    private String money;
    private String amount;
    private String moneyType;// "1" freight, "2" service, "3" other
    private String preferentialMoney;
    private int deliveryMode;// 1..4
    private List<BOrderInfoBean.GoodslistBean> goodslist;
    private List<BOrderInfoBean.OrderMoneyRecordListBean> orderAccountRemarkList;
    /**
     * List<Object> keeps the row type open; readers must cast each element.
     */
    private List<Object> goodsCartList;// a draft's goods as cart rows, handed back to AddSellActivity

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getRealName() {
        return realName;
    }

    public String getToRealName() {
        return toRealName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getClosedReason() {
        return closedReason;
    }

    public String getNums() {
        return nums;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getAmount() {
        return amount;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getPreferentialMoney() {
        return preferentialMoney;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }

    public List<BOrderInfoBean.GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public List<BOrderInfoBean.OrderMoneyRecordListBean> getOrderAccountRemarkList() {
        return orderAccountRemarkList;
    }

    public List<Object> getGoodsCartList() {
        return goodsCartList;
    }
}
