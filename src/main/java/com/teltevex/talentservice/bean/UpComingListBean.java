/*
 * Holds message-centre data in two levels. The outer bean has a list of UpComingListItemBean
 * groups, and each group pairs a msgDate string with its msgList of UpComingMsgListItemBean
 * messages. Both nested classes are static, so they can be created without an outer instance. None
 * of the accessors here substitute defaults, so any list, string or boxed number may read back as
 * null, and callers must check before iterating or unboxing.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:此类是消息中心 - 实体类（Bean）
 */
public class UpComingListBean extends BaseListBean {

    /**
     * May be null; getList and setList pass the reference through unchanged.
     */
    public List<UpComingListItemBean> list;

    public List<UpComingListItemBean> getList() {
        return list;
    }

    public void setList(List<UpComingListItemBean> list) {
        this.list = list;
    }

    /**
     * Pairs one msgDate string with the messages held in msgList.
     */
    public static class UpComingListItemBean implements Serializable {
        public String msgDate;
        public List<UpComingMsgListItemBean> msgList;

        public String getMsgDate() {
            return msgDate;
        }

        public List<UpComingMsgListItemBean> getMsgList() {
            return msgList;
        }

        public void setMsgDate(String msgDate) {
            this.msgDate = msgDate;
        }

        public void setMsgList(List<UpComingMsgListItemBean> msgList) {
            this.msgList = msgList;
        }

        public static class UpComingMsgListItemBean implements Serializable {
            /**
             * 业务类型
             */
            public Integer businessType;
            /**
             * 事件CODE
             */
            public String eventCode;
            /**
             * 消息内容
             */
            public String msgContent;
            /**
             * 信息ID
             */
            public Integer msgId;
            /**
             * 发送时间
             */
            public String msgSendTime;
            /**
             * 参数
             */
            public Object paramMap;
            /**
             * 已读标识，0未读，1已读
             */
            public Integer readStatus;

            public Integer getBusinessType() {
                return businessType;
            }

            public String getEventCode() {
                return eventCode;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public Integer getMsgId() {
                return msgId;
            }

            public String getMsgSendTime() {
                return msgSendTime;
            }

            /**
             * The value is typed as Object, so callers must check its runtime type and cast it
             * before reading anything from it.
             */
            public Object getParamMap() {
                return paramMap;
            }

            /**
             * The value is boxed, so besides the 0 and 1 documented on the field it may be null.
             * Test for null before comparing it or unboxing it.
             */
            public Integer getReadStatus() {
                return readStatus;
            }

            public void setBusinessType(Integer businessType) {
                this.businessType = businessType;
            }

            public void setEventCode(String eventCode) {
                this.eventCode = eventCode;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public void setMsgId(Integer msgId) {
                this.msgId = msgId;
            }

            public void setMsgSendTime(String msgSendTime) {
                this.msgSendTime = msgSendTime;
            }

            public void setParamMap(Object paramMap) {
                this.paramMap = paramMap;
            }

            public void setReadStatus(Integer readStatus) {
                this.readStatus = readStatus;
            }
        }

    }
}
