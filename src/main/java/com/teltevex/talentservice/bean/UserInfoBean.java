package com.teltevex.talentservice.bean;

/**
 * @Description:此类是个人信息查询 - 实体类（Bean）
 */
public class UserInfoBean {
    /**
     * 关联账号表ID
     */
    public int accountId;
    /**
     * 地址
     */
    public String address;
    /**
     * areaCode
     */
    public String areaCode;
    /**
     * birthday
     */
    public String birthday;
    /**
     * createTime
     */
    public String createTime;
    /**
     * createUserId
     */
    public int createUserId;
    /**
     * currAddress
     */
    public String currAddress;
    /**
     * detailAddress
     */
    public String detailAddress;
    /**
     * 人脸认证状态（0 未认证/1 认证中/2 拒绝/3 已认证）
     */
    public int faceAuthStatus;
    /**
     * faceAuthTime
     */
    public String faceAuthTime;
    /**
     * 性别
     */
    public int gender;
    /**
     * headImage
     */
    public String headImage;
    /**
     * id
     */
    public int id;
    /**
     * 身份证认证状态（0 未认证/1 认证中/2 拒绝/3 已认证）
     */
    public int idAuthStatus;
    /**
     * idAuthTime
     */
    public String idAuthTime;
    /**
     * idCardAUrl
     */
    public String idCardAUrl;
    /**
     * idCardBUrl
     */
    public String idCardBUrl;
    /**
     * idCardExpireDate
     */
    public String idCardExpireDate;
    /**
     * idCardIssueDate
     */
    public String idCardIssueDate;
    /**
     * idCardNo
     */
    public String idCardNo;
    /**
     * isDel
     */
    public int isDel;
    /**
     * name
     */
    public String name;
    /**
     * nation
     */
    public String nation;
    /**
     * nickname
     */
    public String nickname;
    /**
     * phone
     */
    public String phone;
    /**
     * politics
     */
    public int politics;
    /**
     * status
     */
    public int status;
    /**
     * updateTime
     */
    public String updateTime;
    /**
     * updateUserId
     */
    public int updateUserId;
    /**
     * userPhoto
     */
    public String userPhoto;
    /**
     * workStatus
     */
    public int workStatus;

    // --------------------------------------------------------
    // region 获取/设置 字段

    /**
     * 关联账号表ID
     *
     * @return accountId
     */
    public int getAccountId() {
        // Every accessor in this class passes values through unchanged. Unlike TalkListBean,
        // String getters here can return null, and int fields read 0 when never assigned.
        return accountId;
    }

    /**
     * 地址
     *
     * @return address
     */
    public String getAddress() {
        return address;
    }

    /**
     * areaCode
     *
     * @return areaCode
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * birthday
     *
     * @return birthday
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * createTime
     *
     * @return createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * createUserId
     *
     * @return createUserId
     */
    public int getCreateUserId() {
        return createUserId;
    }

    /**
     * currAddress
     *
     * @return currAddress
     */
    public String getCurrAddress() {
        return currAddress;
    }

    /**
     * detailAddress
     *
     * @return detailAddress
     */
    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * 人脸认证状态（0 未认证/1 认证中/2 拒绝/3 已认证）
     *
     * @return faceAuthStatus
     */
    public int getFaceAuthStatus() {
        // The field comment gives 0 as 未认证, and a primitive int also reads 0 when nothing was ever
        // assigned. An absent status therefore cannot be told apart from not verified.
        return faceAuthStatus;
    }

    /**
     * faceAuthTime
     *
     * @return faceAuthTime
     */
    public String getFaceAuthTime() {
        return faceAuthTime;
    }

    /**
     * 性别
     *
     * @return gender
     */
    public int getGender() {
        // Primitive int: a missing gender reads 0, which cannot be told apart from a stored 0. The
        // codes are not defined in this class.
        return gender;
    }

    /**
     * headImage
     *
     * @return headImage
     */
    public String getHeadImage() {
        return headImage;
    }

    /**
     * id
     *
     * @return id
     */
    public int getId() {
        // Reads 0 when no id was assigned, so 0 does not prove a real record.
        return id;
    }

    /**
     * 身份证认证状态（0 未认证/1 认证中/2 拒绝/3 已认证）
     *
     * @return idAuthStatus
     */
    public int getIdAuthStatus() {
        // Same rule as faceAuthStatus: four codes from 0 to 3, and a missing value reads as 0,
        // that is 未认证.
        return idAuthStatus;
    }

    /**
     * idAuthTime
     *
     * @return idAuthTime
     */
    public String getIdAuthTime() {
        return idAuthTime;
    }

    /**
     * idCardAUrl
     *
     * @return idCardAUrl
     */
    public String getIdCardAUrl() {
        return idCardAUrl;
    }

    /**
     * idCardBUrl
     *
     * @return idCardBUrl
     */
    public String getIdCardBUrl() {
        return idCardBUrl;
    }

    /**
     * idCardExpireDate
     *
     * @return idCardExpireDate
     */
    public String getIdCardExpireDate() {
        // Dates are kept as plain Strings, with no parsing or validation here; their format is
        // whatever was stored.
        return idCardExpireDate;
    }

    /**
     * idCardIssueDate
     *
     * @return idCardIssueDate
     */
    public String getIdCardIssueDate() {
        return idCardIssueDate;
    }

    /**
     * idCardNo
     *
     * @return idCardNo
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    /**
     * isDel
     *
     * @return isDel
     */
    public int getIsDel() {
        // Primitive int, so an unset isDel reads 0.
        return isDel;
    }

    /**
     * name
     *
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * nation
     *
     * @return nation
     */
    public String getNation() {
        return nation;
    }

    /**
     * nickname
     *
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * phone
     *
     * @return phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * politics
     *
     * @return politics
     */
    public int getPolitics() {
        // Primitive int code with no range check; an unset value reads 0.
        return politics;
    }

    /**
     * status
     *
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * updateTime
     *
     * @return updateTime
     */
    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * updateUserId
     *
     * @return updateUserId
     */
    public int getUpdateUserId() {
        return updateUserId;
    }

    /**
     * userPhoto
     *
     * @return userPhoto
     */
    public String getUserPhoto() {
        return userPhoto;
    }

    /**
     * workStatus
     *
     * @return workStatus
     */
    public int getWorkStatus() {
        // Primitive int code; an unset value reads 0, the same as a stored 0.
        return workStatus;
    }

    /**
     * 关联账号表ID
     *
     * @param accountId 参数
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * 地址
     *
     * @param address 参数
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * areaCode
     *
     * @param areaCode 参数
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * birthday
     *
     * @param birthday 参数
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * createTime
     *
     * @param createTime 参数
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * createUserId
     *
     * @param createUserId 参数
     */
    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * currAddress
     *
     * @param currAddress 参数
     */
    public void setCurrAddress(String currAddress) {
        this.currAddress = currAddress;
    }

    /**
     * detailAddress
     *
     * @param detailAddress 参数
     */
    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * 人脸认证状态（0 未认证/1 认证中/2 拒绝/3 已认证）
     *
     * @param faceAuthStatus 参数
     */
    public void setFaceAuthStatus(int faceAuthStatus) {
        // No range check: values outside 0 to 3 are stored as given.
        this.faceAuthStatus = faceAuthStatus;
    }

    /**
     * faceAuthTime
     *
     * @param faceAuthTime 参数
     */
    public void setFaceAuthTime(String faceAuthTime) {
        this.faceAuthTime = faceAuthTime;
    }

    /**
     * 性别
     *
     * @param gender 参数
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * headImage
     *
     * @param headImage 参数
     */
    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * id
     *
     * @param id 参数
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 身份证认证状态（0 未认证/1 认证中/2 拒绝/3 已认证）
     *
     * @param idAuthStatus 参数
     */
    public void setIdAuthStatus(int idAuthStatus) {
        // Values outside the four codes 0 to 3 listed above are stored without complaint.
        this.idAuthStatus = idAuthStatus;
    }

    /**
     * idAuthTime
     *
     * @param idAuthTime 参数
     */
    public void setIdAuthTime(String idAuthTime) {
        this.idAuthTime = idAuthTime;
    }

    /**
     * idCardAUrl
     *
     * @param idCardAUrl 参数
     */
    public void setIdCardAUrl(String idCardAUrl) {
        this.idCardAUrl = idCardAUrl;
    }

    /**
     * idCardBUrl
     *
     * @param idCardBUrl 参数
     */
    public void setIdCardBUrl(String idCardBUrl) {
        this.idCardBUrl = idCardBUrl;
    }

    /**
     * idCardExpireDate
     *
     * @param idCardExpireDate 参数
     */
    public void setIdCardExpireDate(String idCardExpireDate) {
        this.idCardExpireDate = idCardExpireDate;
    }

    /**
     * idCardIssueDate
     *
     * @param idCardIssueDate 参数
     */
    public void setIdCardIssueDate(String idCardIssueDate) {
        this.idCardIssueDate = idCardIssueDate;
    }

    /**
     * idCardNo
     *
     * @param idCardNo 参数
     */
    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * isDel
     *
     * @param isDel 参数
     */
    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    /**
     * name
     *
     * @param name 参数
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * nation
     *
     * @param nation 参数
     */
    public void setNation(String nation) {
        this.nation = nation;
    }

    /**
     * nickname
     *
     * @param nickname 参数
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * phone
     *
     * @param phone 参数
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * politics
     *
     * @param politics 参数
     */
    public void setPolitics(int politics) {
        this.politics = politics;
    }

    /**
     * status
     *
     * @param status 参数
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * updateTime
     *
     * @param updateTime 参数
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * updateUserId
     *
     * @param updateUserId 参数
     */
    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    /**
     * userPhoto
     *
     * @param userPhoto 参数
     */
    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    /**
     * workStatus
     *
     * @param workStatus 参数
     */
    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    // endregion
    // --------------------------------------------------------
}
