package com.calvebex.yilai.data;

/**
 * Payload of a push notification: type picks the screen, id the record.
 */
public class NotificationMessageBean {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
