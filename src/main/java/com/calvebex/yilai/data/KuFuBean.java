/*
 * Three independent String values with plain accessors; none is validated or formatted here, and
 * each stays null until its setter runs, so callers should check for null before display.
 */
package com.calvebex.yilai.data;

public class KuFuBean {
    private String shangwuhezuo;
    private String wechat;
    private String kefudianhua;

    public String getShangwuhezuo() {
        return shangwuhezuo;
    }

    public void setShangwuhezuo(String shangwuhezuo) {
        this.shangwuhezuo = shangwuhezuo;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getKefudianhua() {
        return kefudianhua;
    }

    public void setKefudianhua(String kefudianhua) {
        this.kefudianhua = kefudianhua;
    }
}
