package com.example.paidandemo.httpconfig;

/**
 * Every reply: code 1 is success, 4 means log in again, others carry msg.
 */
public class BaseJson<T> {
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
