package com.calvebex.yilai.http;

import java.io.Serializable;

/**
 * The server's answer: {"code": int, "msg": String, "data": T}; code 1 is success.
 */
public class LjbResponse<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
