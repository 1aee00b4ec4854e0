/*
 * Serializable record with four fields whose accessor names differ from the fields: getAddtime
 * reads create_date, getIncrease reads score and getSource_str reads desc.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

/**
 * 签到排行榜bean
 */
public class SignListBean implements Serializable {
    private String create_date;//创建时间
    /**
     * type is an int, so an unset record reads 0, which matches none of the codes in its comment.
     */
    private int type;//1-分享 2-签到  3-视频联盟
    private int score;//经验数值
    private String desc;//获得方式


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddtime() {
        return create_date;
    }

    public void setAddtime(String create_date) {
        this.create_date = create_date;
    }

    public int getIncrease() {
        return score;
    }

    public void setIncrease(int score) {
        this.score = score;
    }

    public String getSource_str() {
        return desc;
    }

    public void setSource_str(String desc) {
        this.desc = desc;
    }


}
