package com.teltevex.talentservice.bean;

public class HomeLatestMsgDataBean {

    /**
     * latestMsg and latestTodoMsg stay null until set, so readers must check them before reaching
     * their fields.
     */
    public MsgData latestMsg;
    public ToDoData latestTodoMsg;
    /**
     * The unread counts are kept apart from each message's readStatus. Nothing updates a count
     * when a readStatus changes, or the reverse.
     */
    public Integer unReadMsgCount;
    public Integer unReadTodoMsgCount;

    public MsgData getLatestMsg() {
        return latestMsg;
    }

    public ToDoData getLatestTodoMsg() {
        return latestTodoMsg;
    }

    public Integer getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public Integer getUnReadTodoMsgCount() {
        return unReadTodoMsgCount;
    }

    public void setLatestMsg(MsgData latestMsg) {
        this.latestMsg = latestMsg;
    }

    public void setLatestTodoMsg(ToDoData latestTodoMsg) {
        this.latestTodoMsg = latestTodoMsg;
    }

    public void setUnReadMsgCount(Integer unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public void setUnReadTodoMsgCount(Integer unReadTodoMsgCount) {
        this.unReadTodoMsgCount = unReadTodoMsgCount;
    }

    /**
     * Static nested, so it can be built on its own and assigned with setLatestMsg.
     */
    public static class MsgData {

        public Integer businessType;
        public String eventCode;
        public String msgContent;
        public Integer msgId;
        public String msgSendTime;
        /**
         * paramMap holds whatever object was assigned, so readers must check its runtime type
         * before casting it to a map.
         */
        public Object paramMap;
        /**
         * readStatus is an Integer code with no range check, and it may be null.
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

        public Object getParamMap() {
            return paramMap;
        }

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

    /**
     * Same fields as MsgData but a separate type, assigned through setLatestTodoMsg.
     */
    public static class ToDoData {

        public Integer businessType;
        public String eventCode;
        public String msgContent;
        public Integer msgId;
        public String msgSendTime;
        /**
         * Also typed as Object, so the same type check applies before use.
         */
        public Object paramMap;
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

        public Object getParamMap() {
            return paramMap;
        }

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
