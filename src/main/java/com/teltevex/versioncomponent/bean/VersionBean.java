/*
 * Plain data holder for one version record, with public fields and matching getters and setters.
 * Only innerVersion is null-guarded: its getter and setter both turn null into an empty string.
 * Every other String field is stored and returned as given, so callers must handle null there
 * themselves.
 */
package com.teltevex.versioncomponent.bean;

/**
 * 版本信息返回实体类
 */
public class VersionBean {
    public String createTime;//创建时间
    public int createUserId;//创建人pid
    public String effectiveTime;//生效时间
    public int id;//版本pid
    public String innerVersion;//内部版本号
    /**
     * Read as an int flag; the code here attaches no meaning to particular values.
     */
    public int isForce;//是否需要强制升级
    public String memo;//版本描述
    public String outerVersion;//外部版本号
    public int platform;//平台标识
    public int status;//状态
    public String updateTime;//更新时间
    public int updateUserId;
    public String url;

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public int getId() {
        return id;
    }

    /**
     * The null check is needed even with the guarded setter, because the public field can be
     * assigned null directly.
     */
    public String getInnerVersion() {
        return innerVersion == null ? "" : innerVersion;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getMemo() {
        return memo;
    }

    public String getOuterVersion() {
        return outerVersion;
    }

    public int getPlatform() {
        return platform;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores an empty string rather than null, so later reads of the field need no null check.
     */
    public void setInnerVersion(String innerVersion) {
        this.innerVersion = innerVersion == null ? "" : innerVersion;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOuterVersion(String outerVersion) {
        this.outerVersion = outerVersion;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
