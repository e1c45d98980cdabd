/*
 * Generic wrapper of an API answer, with the payload type as T. The fields are private and have no
 * setters, so deserialization fills them.
 */
package com.teltevex.talentservice.bean;

/**
 * Every API answer: {"code":0,"message":"...","success":true,"data":...}.
 */
public class BaseBean<T> {
    private int code;
    private String message;
    private boolean success;
    /**
     * Null when the answer carries no data.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
