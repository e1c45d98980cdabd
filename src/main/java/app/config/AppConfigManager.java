package app.config;

import com.teltevex.talentservice.bean.AddBaseInfoEnumsBean;
import com.teltevex.talentservice.bean.ChooseItemBean;
import com.teltevex.talentservice.bean.UserInfoBean;
import com.teltevex.talentservice.bean.UserPermissionsBean;
import com.teltevex.talentservice.bean.WorkTypeItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The start-up data the screens share while the app runs: the base-info enums, work types, work
 * skills, salary levels, the signed-in user's info and permissions, the company's certification
 * status and the contract stock. MainActivity and AddHouseKeeperActivity load them; held in
 * memory.
 */
public class AppConfigManager {

    public static final AppConfigManager instance = new AppConfigManager();

    public AddBaseInfoEnumsBean baseInfoEnums;
    public List<WorkTypeItemBean> workTypes = new ArrayList<>();
    public List<WorkTypeItemBean> workSkills = new ArrayList<>();
    public List<ChooseItemBean> salaryLevelItems = new ArrayList<>();
    public UserInfoBean userInfo;
    public UserPermissionsBean userPermissions;
    public Integer companyStatus;
    public int contractInventory;

    public static AppConfigManager getInstance() {
        return instance;
    }

    // base-info enums (getBaseInfoEnums)
    public void setBaseInfoEnums(AddBaseInfoEnumsBean enums) {
        baseInfoEnums = enums;
    }

    public void setEnums(AddBaseInfoEnumsBean enums) {
        setBaseInfoEnums(enums);
    }

    public AddBaseInfoEnumsBean getBasicInfoEnums() {
        return baseInfoEnums;
    }

    public AddBaseInfoEnumsBean getBasicItemInfo() {
        return baseInfoEnums;
    }

    public AddBaseInfoEnumsBean getBasicItemInfoEnums() {
        return baseInfoEnums;
    }

    public AddBaseInfoEnumsBean getConfig() {
        return baseInfoEnums;
    }

    // work types (workType/getWorkTypeList)
    public void setWorkTypes(List<WorkTypeItemBean> list) {
        workTypes = list;
    }

    public List<WorkTypeItemBean> getWorkTypes() {
        return workTypes;
    }

    public List<WorkTypeItemBean> getWorkTypeList() {
        return workTypes;
    }

    // work skills (workSkill list)
    public void setOtherWorkTypes(List<WorkTypeItemBean> list) {
        workSkills = list;
    }

    public List<WorkTypeItemBean> getWorkSkills() {
        return workSkills;
    }

    // salary levels
    public void setChooseItems(List<ChooseItemBean> list) {
        salaryLevelItems = list;
    }

    public List<ChooseItemBean> getSalaryLevelItems() {
        return salaryLevelItems;
    }

    // the signed-in user
    public void setUserInfo(UserInfoBean bean) {
        userInfo = bean;
    }

    public void saveUserInfo(UserInfoBean bean) {
        setUserInfo(bean);
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setPermissions(UserPermissionsBean bean) {
        userPermissions = bean;
    }

    public void savePermissions(UserPermissionsBean bean) {
        setPermissions(bean);
    }

    public UserPermissionsBean getUserPermissions() {
        return userPermissions;
    }

    // the company's status (0 未认证 1 认证中 2 认证失败 3 认证成功) as EnterpriseQualificationActivity last read it
    public void setCompanyStatus(int status) {
        companyStatus = status;
    }

    // the gated entries go by the apply status loaded with the permissions at start (0 已申请 1 审核成功 2 驳回)
    public Integer getCertifiedStatus() {
        return userPermissions == null ? null : userPermissions.getApplyStatus();
    }

    public Integer getUserRole() {
        return getCertifiedStatus();
    }

    public void setContractInventory(int count) {
        contractInventory = count;
    }
}
