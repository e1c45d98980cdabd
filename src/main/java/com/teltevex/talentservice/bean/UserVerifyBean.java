package com.teltevex.talentservice.bean;

/**
 * @Description:此类是用户协议/隐私政策 - 实体类（Bean）
 */
public class UserVerifyBean {
    /**
     * id
     */
    public int id;
    /**
     * privacyPolicy
     */
    public String privacyPolicy;
    /**
     * userAgreement
     */
    public String userAgreement;

    // --------------------------------------------------------
    // region 获取/设置 字段

    /**
     * id
     *
     * @return id
     */
    public int getId() {
        // id is a primitive int and reads 0 when never set. The two text fields stay null in that
        // case, because neither getter substitutes "".
        return id;
    }

    /**
     * privacyPolicy
     *
     * @return privacyPolicy
     */
    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    /**
     * userAgreement
     *
     * @return userAgreement
     */
    public String getUserAgreement() {
        return userAgreement;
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
     * privacyPolicy
     *
     * @param privacyPolicy 参数
     */
    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    /**
     * userAgreement
     *
     * @param userAgreement 参数
     */
    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    // endregion
    // --------------------------------------------------------
}
