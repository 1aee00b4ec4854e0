/*
 * Callback through which EventActivity and EventFragment receive each MessageEvent from their bus
 * subscription.
 */
package com.calvebex.yilai.base;

import com.calvebex.yilai.bus.MessageEvent;

public interface IActivity {

    void initEvent(MessageEvent event);


}
