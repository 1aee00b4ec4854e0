package com.calvebex.yilai.bus;

/**
 * Payload posted on RxBus: an event code (see api.ConfigCode) and optional data.
 */
public class MessageEvent<T> {

    private int eventCode;
    private T data;

    public MessageEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public MessageEvent(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    /**
     * Null for events built with the code alone.
     */
    public T getData() {
        return data;
    }
}
