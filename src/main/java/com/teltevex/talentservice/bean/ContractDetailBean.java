/*
 * Holds the full details of one contract as read from the server. This covers its type and status,
 * the customer and worker parties, salary and fees, dates, payments, terms, custom content as JSON
 * text and photos. It is Serializable, so it can travel in an Intent or Bundle between screens.
 * Fields are public and only getters exist. Integer and Double fields stay null when absent, while
 * primitive ones such as type, status, deposit and finalPayment read as 0.
 */
package com.teltevex.talentservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合同详情
 */
public class ContractDetailBean implements Serializable {

    /**
     * Integer, so a missing id stays null.
     */
    public Integer id;
    public int type;//合同类型
    public String typeStr;
    /**
     * Primitive, so a missing status reads as 0.
     */
    public int status;//合同状态，见 ContractStatusEnum
    public Integer customerId;
    public String customerName;
    public String customerPhone;
    /**
     * Double, so it is null when missing, unlike deposit, which reads as 0.
     */
    public Double customerServiceCharge;//客户服务费
    public Integer belreriaId;
    public String belreriaName;
    public String head_img;//家政员头像
    public Double belreriaSalary;//家政员工资
    public Double belreriaServiceCharge;//家政员服务费
    public Integer contractWorkType;//0 月工资 1 小时工
    /**
     * Read together with contractWorkType, which decides whether the number is days or hours.
     */
    public Integer workDays;//月工作天数/小时数
    public String startTime;
    public String endTime;
    /**
     * Primitive, so a missing deposit cannot be told apart from a deposit of 0.
     */
    public double deposit;//定金
    public double finalPayment;//尾款
    public String remark;
    public Integer canLiveHome;//住家情况 1 提供住宿 2 不提供住宿 3 可住家
    public Integer payDay;//发薪日
    public String dueDate;//预产期
    public String clause;//自定义条款
    /**
     * Parse as AddContractCustomContentBean; it may be null or empty when there is no custom
     * content.
     */
    public String selfDefineContent;//自定义内容（AddContractCustomContentBean 的 JSON）
    /**
     * Null when the contract has no photo list.
     */
    public List<String> contractPhotoList;
    public String createTime;
    public String createUserName;

    public Integer getBelreriaId() {
        return belreriaId;
    }

    public String getBelreriaName() {
        return belreriaName;
    }

    public Double getBelreriaSalary() {
        return belreriaSalary;
    }

    public Double getBelreriaServiceCharge() {
        return belreriaServiceCharge;
    }

    public Integer getCanLiveHome() {
        return canLiveHome;
    }

    public String getClause() {
        return clause;
    }

    public List<String> getContractPhotoList() {
        return contractPhotoList;
    }

    public Integer getContractWorkType() {
        return contractWorkType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public Double getCustomerServiceCharge() {
        return customerServiceCharge;
    }

    public double getDeposit() {
        return deposit;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getFinalPayment() {
        return finalPayment;
    }

    public String getHead_img() {
        return head_img;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPayDay() {
        return payDay;
    }

    public String getRemark() {
        return remark;
    }

    public String getSelfDefineContent() {
        return selfDefineContent;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public Integer getWorkDays() {
        return workDays;
    }
}
