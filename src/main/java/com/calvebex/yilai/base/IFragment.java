/*
 * Declares a pair of hooks that write state into a Bundle and read it back.
 */
package com.calvebex.yilai.base;

import android.os.Bundle;

public interface IFragment {


    // 保存数据
    void onSaveState(Bundle outState);

    // 恢复数据
    void onRestoreState(Bundle savedState);



}
