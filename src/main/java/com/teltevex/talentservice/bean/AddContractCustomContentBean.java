/*
 * Holds a contract's custom content as an ordered list of key/value entries. This is the shape
 * whose JSON is stored in a contract's selfDefineContent.
 */
package com.teltevex.talentservice.bean;

import java.util.List;

/**
 * 合同自定义内容，以 JSON 保存在合同的 selfDefineContent 中
 */
public class AddContractCustomContentBean {

    /**
     * Null when the content has no list, so check it before iterating.
     */
    public List<CustomContentItemBean> contentlist;

    public List<CustomContentItemBean> getContentlist() {
        return contentlist;
    }

    public void setContentlist(List<CustomContentItemBean> contentlist) {
        this.contentlist = contentlist;
    }

    /**
     * One entry of the custom content, a key and its value; either may be null.
     */
    public static class CustomContentItemBean {

        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
