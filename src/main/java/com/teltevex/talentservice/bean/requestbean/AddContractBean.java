/*
 * Collects the fields sent to add or edit a contract: customer and housekeeper identities,
 * contract type and work mode, money amounts, dates and terms. Every field is a reference type, so
 * any field left unset stays null. Every field has a setter, but only ten of them have getters.
 */
package com.teltevex.talentservice.bean.requestbean;

/**
 * 新增/修改合同的请求参数
 */
public class AddContractBean {

    /**
     * Stays null unless setId runs; the same bean serves both adding and editing.
     */
    public Integer id;
    public String customerPhone;
    public String customerName;
    public Integer type;//合同类型
    public Integer belreriaId;
    public String belreriaName;
    public String belreriaPhone;
    /**
     * Money amounts are Float, so a value like 0.1 is stored inexactly. A sum such as deposit plus
     * finalPayment can therefore differ slightly from the decimal total.
     */
    public Float customerServiceCharge;//客户服务费
    /**
     * A boxed code, so a null value matches neither 0 nor 1 and must be checked before deciding
     * how to read workDays.
     */
    public Integer contractWorkType;//0 月工资 1 小时工
    public Float belreriaSalary;//家政员工资
    /**
     * Per the two field notes, this means days per month when contractWorkType is 0 and hours when
     * it is 1.
     */
    public Integer workDays;//月工作天数/小时数
    public String startTime;
    public String endTime;
    public Float deposit;//定金
    public Float finalPayment;//尾款
    public String remark;
    public Integer canLiveHome;//住家情况
    public Integer payDay;//发薪日
    public Float belreriaServiceCharge;//家政员服务费
    public String dueDate;//预产期
    public String clause;//自定义条款
    public String selfDefineContent;//自定义内容

    public Integer getBelreriaId() {
        return belreriaId;
    }

    public Float getBelreriaSalary() {
        return belreriaSalary;
    }

    public Integer getContractWorkType() {
        return contractWorkType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public Float getCustomerServiceCharge() {
        return customerServiceCharge;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getType() {
        return type;
    }

    public Integer getWorkDays() {
        return workDays;
    }

    /**
     * The setters return void, so calls cannot be chained and each field is set in its own
     * statement.
     */
    public void setBelreriaId(Integer belreriaId) {
        this.belreriaId = belreriaId;
    }

    public void setBelreriaName(String belreriaName) {
        this.belreriaName = belreriaName;
    }

    public void setBelreriaPhone(String belreriaPhone) {
        this.belreriaPhone = belreriaPhone;
    }

    public void setBelreriaSalary(Float belreriaSalary) {
        this.belreriaSalary = belreriaSalary;
    }

    public void setBelreriaServiceCharge(Float belreriaServiceCharge) {
        this.belreriaServiceCharge = belreriaServiceCharge;
    }

    public void setCanLiveHome(Integer canLiveHome) {
        this.canLiveHome = canLiveHome;
    }

    public void setClause(String clause) {
        this.clause = clause;
    }

    public void setContractWorkType(Integer contractWorkType) {
        this.contractWorkType = contractWorkType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerServiceCharge(Float customerServiceCharge) {
        this.customerServiceCharge = customerServiceCharge;
    }

    public void setDeposit(Float deposit) {
        this.deposit = deposit;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFinalPayment(Float finalPayment) {
        this.finalPayment = finalPayment;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPayDay(Integer payDay) {
        this.payDay = payDay;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelfDefineContent(String selfDefineContent) {
        this.selfDefineContent = selfDefineContent;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWorkDays(Integer workDays) {
        this.workDays = workDays;
    }
}
