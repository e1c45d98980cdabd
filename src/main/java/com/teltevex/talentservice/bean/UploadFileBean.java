/*
 * Carries the result of a file upload: a status code, a success flag, a message and the returned
 * file paths in data. The constructor stores all four values as given. getData and getMessage hide
 * nulls by returning a new empty list or an empty string. toString prints the raw fields, so a
 * null data or message shows there as null.
 */
package com.teltevex.talentservice.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:此类是文件上传 - 实体类（Bean）
 */
public class UploadFileBean {
    /**
     * 状态码
     */
    public Integer code;
    /**
     * 返回文件路径
     */
    public List<String> data;
    /**
     * 返回的文件信息
     */
    public String message;
    /**
     * 是否成功
     */
    public boolean success;

    public UploadFileBean(Integer code, List<String> data, String message, boolean success) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.success = success;
    }

    // --------------------------------------------------------
    // region 获取/设置 字段

    /**
     * 状态码
     *
     * @return code
     */
    public Integer getCode() {
        // The code is a boxed Integer and may be null, for example when null is passed to the
        // constructor.
        return code;
    }

    /**
     * 返回文件路径
     *
     * @return data
     */
    public List<String> getData() {
        // When data is null, a new empty list is returned on each call, and nothing added to it
        // reaches the bean.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * 返回的文件信息
     *
     * @return message
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * 是否成功
     *
     * @return true/false
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 状态码
     *
     * @param code 参数
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * 返回文件路径
     *
     * @param data 参数
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    /**
     * 返回的文件信息
     *
     * @param message 参数
     */
    public void setMessage(String message) {
        // After this setter runs, message is never null, though the constructor may still have
        // stored null.
        this.message = message == null ? "" : message;
    }

    /**
     * 是否成功
     *
     * @param success 参数
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "UploadFileBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                ", success=" + success +
                '}';
    }

    // endregion
    // --------------------------------------------------------
}
