/*
 * Subclasses the push SDK's PushService without changes, running it under the app's own class.
 */
package com.calvebex.yilai.getui;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
