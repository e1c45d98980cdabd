package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:此类是合同异常信息 - 实体类（Bean）
 */
public class WanningBean implements Serializable {
    /**
     * 状态码
     */
    public int code;
    /**
     * 数据信息
     */
    public List<WanningInfo> data;
    /**
     * 返回信息
     */
    public String message;
    /**
     * 返回结果
     */
    public boolean success;

    /**
     * Only data is set here. code reads 0, success reads false and message stays null until their
     * setters run.
     */
    public WanningBean(List<WanningInfo> data) {
        this.data = data;
    }

    /**
     * data
     */
    public class WanningInfo implements Serializable {
        /**
         * 编码
         */
        public Integer code;
        /**
         * 值
         */
        public String value;
        /**
         * 是否选中
         */
        public boolean isSelect = false;

        /**
         * WanningInfo is a non-static inner class, so it must be created through a WanningBean
         * instance, as bean.new WanningInfo(...).
         */
        public WanningInfo(Integer code, String value, boolean isSelect) {
            this.code = code;
            this.value = value;
            // The field initializer already set isSelect to false; this line replaces it with the
            // argument.
            this.isSelect = isSelect;
        }

        // --------------------------------------------------------
        // region 获取/设置 字段

        /**
         * 编码
         *
         * @return code
         */
        public Integer getCode() {
            return code;
        }

        /**
         * 值
         *
         * @return value
         */
        public String getValue() {
            return value == null ? "" : value;
        }

        /**
         * 是否选中
         *
         * @return isSelect
         */
        public boolean isSelect() {
            // Under JavaBeans naming, the accessor pair isSelect/setSelect exposes the boolean
            // property as select, not isSelect.
            return isSelect;
        }

        /**
         * 编码
         *
         * @param code 参数
         */
        public void setCode(Integer code) {
            this.code = code;
        }

        /**
         * 是否选中
         *
         * @param select 参数
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * 值
         *
         * @param value 参数
         */
        public void setValue(String value) {
            // Null is stored as "", matching what getValue returns.
            this.value = value == null ? "" : value;
        }

        // endregion
        // --------------------------------------------------------
    }

    // --------------------------------------------------------
    // region 获取/设置 字段

    /**
     * 状态码
     *
     * @return code
     */
    public int getCode() {
        return code;
    }

    /**
     * 数据信息
     *
     * @return data
     */
    public List<WanningInfo> getData() {
        // A null list yields a fresh empty list on every call; it is not stored, so additions to
        // it are lost.
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * 返回信息
     *
     * @return message
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * 返回结果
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
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 数据信息
     *
     * @param data 参数
     */
    public void setData(List<WanningInfo> data) {
        // Stored as passed without copying; null is allowed and getData hides it.
        this.data = data;
    }

    /**
     * 返回信息
     *
     * @param message 参数
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    /**
     * 返回结果
     *
     * @param success 参数
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    // endregion
    // --------------------------------------------------------
}
