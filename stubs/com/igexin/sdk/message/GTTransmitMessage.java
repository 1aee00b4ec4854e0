package com.igexin.sdk.message;

/**
 * Plain stand-in for the push SDK's transmitted message (the SDK is not served by Maven Central):
 * only its payload.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
