/*
 * Extends BaseListBean with a list of message item beans. Each MessageListItemBean carries the
 * same seven fields as the message holders in HomeLatestMsgDataBean but is its own Serializable
 * type, and it only reads and assigns them.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.List;

public class HomeMessageListBean extends BaseListBean {


    /**
     * list is null until set. getList returns the same list instance, so adding or removing
     * through it changes this bean.
     */
    public List<MessageListItemBean> list;


    public List<MessageListItemBean> getList() {
        return list;
    }

    public void setList(List<MessageListItemBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable, but serializing an item succeeds only if paramMap holds a
     * serializable value or null, since that field is typed Object.
     */
    public static class MessageListItemBean implements Serializable {

        public String eventCode;
        public String msgSendTime;
        public Integer readStatus;
        public Integer msgId;
        public String msgContent;
        public Object paramMap;
        public Integer businessType;

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public String getMsgSendTime() {
            return msgSendTime;
        }

        public void setMsgSendTime(String msgSendTime) {
            this.msgSendTime = msgSendTime;
        }

        public Integer getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(Integer readStatus) {
            this.readStatus = readStatus;
        }

        public Integer getMsgId() {
            return msgId;
        }

        public void setMsgId(Integer msgId) {
            this.msgId = msgId;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public Object getParamMap() {
            return paramMap;
        }

        public void setParamMap(Object paramMap) {
            this.paramMap = paramMap;
        }

        public Integer getBusinessType() {
            return businessType;
        }

        public void setBusinessType(Integer businessType) {
            this.businessType = businessType;
        }
    }
}
