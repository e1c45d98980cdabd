/*
 * Holds a company's remaining contract count with a package's price and size. All fields are
 * primitive, so absent values read as zero.
 */
package com.teltevex.talentservice.bean;

/**
 * 公司合同份数余量及套餐价格
 */
public class DrabeRioDetailBean {

    public String companyName;
    public int contractInventory;//剩余合同份数
    /**
     * The price is a float, so decimal prices are stored approximately.
     */
    public float price;//每份单价
    public int number;//套餐份数

    public String getCompanyName() {
        return companyName;
    }

    public int getContractInventory() {
        return contractInventory;
    }

    public int getNumber() {
        return number;
    }

    public float getPrice() {
        return price;
    }
}
