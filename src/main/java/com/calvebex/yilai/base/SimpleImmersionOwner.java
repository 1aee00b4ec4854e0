/*
 * Contract for setting up an immersive status bar and for reporting whether that setup is enabled.
 */
package com.calvebex.yilai.base;

public interface SimpleImmersionOwner {


    void initImmersionBar();//初始化沉浸式

    boolean immersionBarEnabled();//是否可以实现沉浸式

}
