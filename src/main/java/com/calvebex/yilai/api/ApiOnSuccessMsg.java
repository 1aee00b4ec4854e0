/*
 * Shows an error message as a short toast and logs it, both after passing it through
 * StringUtils.isContainChinese.
 */
package com.calvebex.yilai.api;

import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;

public class ApiOnSuccessMsg {

    public static void onError(String msg){

        ToastUtils.showShort(StringUtils.isContainChinese(msg));

        MyLogUtils.Log_e(StringUtils.isContainChinese(msg));
    }
}
