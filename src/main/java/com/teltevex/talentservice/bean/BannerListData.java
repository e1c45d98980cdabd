/*
 * One banner record: link and photo addresses, type, branch, ordering, publish state and audit
 * fields, shaped after the keys in the sample comment. It extends XBanner's SimpleBannerInfo so a
 * list of these can be given to that banner view, and it implements Serializable. All fields are
 * public and also have plain getters and setters.
 */
package com.teltevex.talentservice.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;

public class BannerListData extends SimpleBannerInfo implements Serializable {

    /**
     * bannerLinkUrl :
     * bannerPhotoUrl :
     * bannerType : 0
     * branchId : 638
     * createTime :
     * createUserId : 80
     * effectiveTime :
     * id : 411
     * isDel : 0
     * putawayStatus : 1
     * saasId : 580
     * sort : 1
     * updateTime :
     * updateUserId : 80
     */

    public String bannerLinkUrl;
    public String bannerPhotoUrl;
    public Integer bannerType;
    public Integer branchId;
    /**
     * Times are kept as raw strings and are never parsed here; the sample values are empty.
     */
    public String createTime;
    public Integer createUserId;
    public String effectiveTime;
    public Integer id;
    /**
     * Integer flag rather than boolean, with sample value 0, so a null means the value was not
     * set.
     */
    public Integer isDel;
    /**
     * Integer state code with sample value 1; nothing here checks its range.
     */
    public Integer putawayStatus;
    public Integer saasId;
    /**
     * Sample value 1; nothing in this bean orders by it, so any sorting is left to whoever builds
     * the list.
     */
    public Integer sort;
    public String updateTime;
    public Integer updateUserId;

    /**
     * Getters return the fields directly. An Integer field that was never set is null, and
     * unboxing it into an int throws NullPointerException.
     */
    public String getBannerLinkUrl() {
        return bannerLinkUrl;
    }

    public String getBannerPhotoUrl() {
        return bannerPhotoUrl;
    }

    public Integer getBannerType() {
        return bannerType;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public Integer getPutawayStatus() {
        return putawayStatus;
    }

    public Integer getSaasId() {
        return saasId;
    }

    public Integer getSort() {
        return sort;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUpdateUserId() {
        return updateUserId;
    }

    public void setBannerLinkUrl(String bannerLinkUrl) {
        this.bannerLinkUrl = bannerLinkUrl;
    }

    public void setBannerPhotoUrl(String bannerPhotoUrl) {
        this.bannerPhotoUrl = bannerPhotoUrl;
    }

    public void setBannerType(Integer bannerType) {
        this.bannerType = bannerType;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setPutawayStatus(Integer putawayStatus) {
        this.putawayStatus = putawayStatus;
    }

    public void setSaasId(Integer saasId) {
        this.saasId = saasId;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(Integer updateUserId) {
        this.updateUserId = updateUserId;
    }

    /**
     * Always returns null; the image address is kept in bannerPhotoUrl instead.
     */
    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
