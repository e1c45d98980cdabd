/*
 * Wraps a version response as a success flag plus a payload of any type T.
 */
package com.teltevex.versioncomponent.bean;

/**
 * 版本接口返回的外层实体
 */
public class VersionBaseBean<T> {
    public boolean success;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
