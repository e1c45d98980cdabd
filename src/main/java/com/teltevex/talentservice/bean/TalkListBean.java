/*
 * Models a list of evaluation entries: the outer bean wraps a list of TalkListBeanItem, and each
 * item holds integer ratings, text fields, user details and a list of photo URLs. Reads are made
 * null-tolerant in the accessors rather than at construction. Several String getters return an
 * empty string for null, and the two list getters return a fresh empty ArrayList for null. Because
 * every field is public, code that writes a field directly bypasses the setters' null handling.
 * The only protection left is then the getter, and some getters have no null check.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:此类是评价列表 - 实体类（Bean）
 */
public class TalkListBean implements Serializable {
    /**
     * list
     */
    public List<TalkListBeanItem> list;

    /**
     * list
     */
    public class TalkListBeanItem implements Serializable {
        /**
         * createTime
         */
        public String createTime;
        /**
         * id
         */
        public int id;
        /**
         * moralStanding
         */
        public int moralStanding;
        /**
         * nickName
         */
        public String nickName;
        /**
         * refId
         */
        public int refId;
        /**
         * refType
         */
        public int refType;
        /**
         * remarkContent
         */
        public String remarkContent;
        /**
         * responsibility
         */
        public int responsibility;
        /**
         * type
         */
        public int type;
        /**
         * userId
         */
        public int userId;
        /**
         * userPhotoUrl
         */
        public String userPhotoUrl;
        /**
         * warnInfo
         */
        public String warnInfo;
        /**
         * workAttitude
         */
        public int workAttitude;
        /**
         * workSkill
         */
        public int workSkill;
        /**
         * 照片路径
         */
        public List<String> photoUrls;
        /**
         * 企业名称
         */
        public String userName;
        /**
         * 用户头像
         */
        public String userHead;

        /**
         * 异常警告
         */
        public String complainInfo;

        /**
         * This field and the four below it are not set by the item constructor, so they start as
         * null. For warnInfoNames, both the getter and the setter turn null into an empty string.
         */
        public String warnInfoNames;

        /**
         * Its getter and setter pass null through unchanged, so unlike warnInfoNames it can read
         * back as null.
         */
        public String complainInfoNames;

        /**
         * The field is a boxed Integer, so an unset flag reads back as null rather than 0. Check
         * for null before unboxing it or comparing it with ==.
         */
        public Integer evaluateFlag;

        /**
         * TalkListBeanItem is a non-static inner class, so it can only be built through an
         * enclosing instance, as in outer.new TalkListBeanItem(...). The constructor stores its
         * arguments as given, without the null-to-empty conversion the setters apply. A null
         * String or list passed here therefore stays null in the field and is only masked by the
         * getters that check for it.
         */
        public TalkListBeanItem(String createTime, int id, int moralStanding,
                            String nickName, int refId, int refType, String remarkContent,
                            int responsibility, int type, int userId,
                            String userPhotoUrl, String warnInfo, int workAttitude,
                            int workSkill, List<String> photoUrls) {
            this.createTime = createTime;
            this.id = id;
            this.moralStanding = moralStanding;
            this.nickName = nickName;
            this.refId = refId;
            this.refType = refType;
            this.remarkContent = remarkContent;
            this.responsibility = responsibility;
            this.type = type;
            this.userId = userId;
            this.userPhotoUrl = userPhotoUrl;
            this.warnInfo = warnInfo;
            this.workAttitude = workAttitude;
            this.workSkill = workSkill;
            // The list reference is kept, not copied, so later changes to the caller's list show
            // through getPhotoUrls.
            this.photoUrls = photoUrls;
        }

        // --------------------------------------------------------
        // region 获取/设置 字段

        /**
         * 创建时间
         *
         * @return createTime
         */
        public String getCreateTime() {
            // Null reads back as an empty string, so display code can concatenate or measure the
            // result without its own check. The same holds for every String getter below that has
            // this ternary.
            return createTime == null ? "" : createTime;
        }

        /**
         * 评价id
         *
         * @return id
         */
        public int getId() {
            return id;
        }

        /**
         * 道德操守
         *
         * @return moralStanding
         */
        public int getMoralStanding() {
            return moralStanding;
        }

        /**
         * 昵称
         *
         * @return nickName
         */
        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        /**
         * 答案ids
         *
         * @return refId
         */
        public int getRefId() {
            return refId;
        }

        /**
         * 问题id
         *
         * @return refType
         */
        public int getRefType() {
            return refType;
        }

        /**
         * 评价文本
         *
         * @return remarkContent
         */
        public String getRemarkContent() {
            return remarkContent == null ? "" : remarkContent;
        }

        /**
         * 工作责任
         *
         * @return responsibility
         */
        public int getResponsibility() {
            return responsibility;
        }

        /**
         * 评价状态
         *
         * @return type
         */
        public int getType() {
            return type;
        }

        /**
         * 被评价人id
         *
         * @return userId
         */
        public int getUserId() {
            return userId;
        }

        /**
         * 用户头像
         *
         * @return userPhotoUrl
         */
        public String getUserPhotoUrl() {
            return userPhotoUrl == null ? "" : userPhotoUrl;
        }

        /**
         * 异常警告
         *
         * @return warnInfo
         */
        public String getWarnInfo() {
            return warnInfo == null ? "" : warnInfo;
        }

        /**
         * 工作态度
         *
         * @return workAttitude
         */
        public int getWorkAttitude() {
            return workAttitude;
        }

        /**
         * 工作能力
         *
         * @return workSkill
         */
        public int getWorkSkill() {
            return workSkill;
        }

        /**
         * 创建时间
         *
         * @param createTime 参数
         */
        public void setCreateTime(String createTime) {
            // After this setter runs, the field itself is non-null. Neither the constructor nor a
            // direct write to the public field gives that guarantee.
            this.createTime = createTime == null ? "" : createTime;
        }

        /**
         * 评价id
         *
         * @param id 参数
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * 道德操守
         *
         * @param moralStanding 参数
         */
        public void setMoralStanding(int moralStanding) {
            this.moralStanding = moralStanding;
        }

        /**
         * 昵称
         *
         * @param nickName 参数
         */
        public void setNickName(String nickName) {
            this.nickName = nickName == null ? "" : nickName;
        }

        /**
         * 答案ids
         *
         * @param refId 参数
         */
        public void setRefId(int refId) {
            this.refId = refId;
        }

        /**
         * 问题id
         *
         * @param refType 参数
         */
        public void setRefType(int refType) {
            this.refType = refType;
        }

        /**
         * 评价文本
         *
         * @param remarkContent 参数
         */
        public void setRemarkContent(String remarkContent) {
            this.remarkContent = remarkContent == null ? "" : remarkContent;
        }

        /**
         * 工作责任
         *
         * @param responsibility 参数
         */
        public void setResponsibility(int responsibility) {
            this.responsibility = responsibility;
        }

        /**
         * 评价状态
         *
         * @param type 参数
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * 被评价人id
         *
         * @param userId 参数
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * 用户头像
         *
         * @param userPhotoUrl 参数
         */
        public void setUserPhotoUrl(String userPhotoUrl) {
            this.userPhotoUrl = userPhotoUrl == null ? "" : userPhotoUrl;
        }

        /**
         * 异常警告
         *
         * @param warnInfo 参数
         */
        public void setWarnInfo(String warnInfo) {
            this.warnInfo = warnInfo == null ? "" : warnInfo;
        }

        /**
         * 工作态度
         *
         * @param workAttitude 参数
         */
        public void setWorkAttitude(int workAttitude) {
            this.workAttitude = workAttitude;
        }

        /**
         * 工作能力
         *
         * @param workSkill 参数
         */
        public void setWorkSkill(int workSkill) {
            this.workSkill = workSkill;
        }

        public List<String> getPhotoUrls() {
            // When the field is null, this returns a new empty list on each call. Items added to
            // that list are not stored in the item, so call setPhotoUrls to attach photos.
            return photoUrls == null ? new ArrayList<>() : photoUrls;
        }

        public void setPhotoUrls(List<String> photoUrls) {
            // Null is stored as is; the getter masks it only on reads.
            this.photoUrls = photoUrls;
        }

        /**
         * 用户名称，企业名称
         */
        public String getUserName() {
            // Unlike the String getters above, this one returns the raw field, which may be null.
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * 用户头像
         */
        public String getUserHead() {
            // Returns the raw field with no empty-string substitution, so it may be null.
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getComplainInfo() {
            // complainInfo gets no null handling, unlike warnInfo, so check it before use.
            return complainInfo;
        }

        public void setComplainInfo(String complainInfo) {
            this.complainInfo = complainInfo;
        }

        public String getWarnInfoNames() {
            // Both this getter and its setter replace null with an empty string.
            return warnInfoNames == null ? "" : warnInfoNames;
        }

        public void setWarnInfoNames(String warnInfoNames) {
            this.warnInfoNames = warnInfoNames == null ? "" : warnInfoNames;
        }

        public String getComplainInfoNames() {
            // Returns the raw field, which may be null.
            return complainInfoNames;
        }

        public void setComplainInfoNames(String complainInfoNames) {
            this.complainInfoNames = complainInfoNames;
        }

        public Integer getEvaluateFlag() {
            return evaluateFlag;
        }

        public void setEvaluateFlag(Integer evaluateFlag) {
            this.evaluateFlag = evaluateFlag;
        }

        // endregion
        // --------------------------------------------------------
    }



    /**
     * Keeps the given list reference. Null is accepted here because getList substitutes an empty
     * list on read.
     */
    public TalkListBean(List<TalkListBeanItem> list) {
        this.list = list;
    }

    // --------------------------------------------------------
    // region 获取/设置 字段

    /**
     * list
     *
     * @return list
     */
    public List<TalkListBeanItem> getList() {
        // A null field yields a fresh empty ArrayList on each call. Adding to that result has no
        // effect on the bean until setList stores a real list.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * list
     *
     * @param list 参数
     */
    public void setList(List<TalkListBeanItem> list) {
        // Stores the reference as given, including null, without copying.
        this.list = list;
    }

    // endregion
    // --------------------------------------------------------
}
