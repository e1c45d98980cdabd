/*
 * Carries a customer add or edit request as public fields, each with a setter and none with a
 * getter. id is a boxed Integer, so it stays null until set, while source and addressCode are
 * primitive ints that read 0 when never set.
 */
package com.teltevex.talentservice.bean.requestbean;

/**
 * 新增/编辑客户的请求参数
 */
public class AddCustomerBean {

    public Integer id;
    public String name;
    public String phone;
    public String workType;//需求工种id，逗号分隔
    public int source;//客户来源
    public String mark;
    public int addressCode;
    public String address;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressCode(int addressCode) {
        this.addressCode = addressCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
