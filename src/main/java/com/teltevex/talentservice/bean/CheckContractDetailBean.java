/*
 * Describes one contract: ids, title, creation time, two PDF links, an overall status and, for
 * each of three signing parties, an id, name, sign status and sign time, plus a phone for the
 * customer and belreria parties. The online contract body lives in the nested
 * ContractOnlineDetailDtoBean, reached only through contractOnlineDetailDto, which stays null
 * until set. No getter or setter converts, checks or defaults a value.
 */
package com.teltevex.talentservice.bean;

/**
 * Contract detail holding one block each for the company, customer and belreria parties. Each
 * block has an id, an int sign status and a sign time typed Object.
 */
public class CheckContractDetailBean {

    /**
     * Int ids such as companyId read 0 when never set, so 0 cannot be told apart from an absent
     * id.
     */
    public int companyId;
    public String companyName;
    /**
     * Sign statuses are raw ints with no named constants here; their meaning lives with whatever
     * code compares them.
     */
    public int companySignStatus;
    /**
     * Typed Object, so a caller must check the runtime type before treating it as a date or as
     * text; it is null until set.
     */
    public Object companySignTime;
    public int contractId;
    /**
     * Null unless setContractOnlineDetailDto or a direct write supplies it, so callers must
     * null-check it before reading the contract HTML.
     */
    public ContractOnlineDetailDtoBean contractOnlineDetailDto;
    public int contractType;
    /**
     * createName, userName and userPhone are Object rather than String; using them as text needs
     * an instanceof check or String.valueOf, which turns null into the text "null".
     */
    public Object createName;
    public String createTime;
    public int customerId;
    public String customerName;
    public String customerPhone;
    public int customerSignStatus;
    public Object customerSignTime;
    /**
     * The fdd ids mix types: the contract one is a String while the company, customer and belreria
     * ones are Object.
     */
    public Object fddCompanyId;
    public String fddContractId;
    public Object fddCustomerId;
    public Object fddBelreriaId;
    /**
     * Two PDF links are kept, h5PdfUrl and pdfUrl; the bean does not choose between them.
     */
    public String h5PdfUrl;
    public int belreriaId;
    public String belreriaName;
    public String belreriaPhone;
    public int belreriaSignStatus;
    public Object belreriaSignTime;
    /**
     * id and contractId are separate ints; nothing here ties one to the other.
     */
    public int id;
    public String pdfUrl;
    /**
     * Object like the three sign times, so its type is only known at run time.
     */
    public Object signEndTime;
    /**
     * Boxed Integer, unlike the int sign statuses, so it can be null; comparing it with an int
     * literal, as in status == 1, unboxes it and throws NullPointerException when it is null.
     */
    public Integer status;
    public String title;
    public Object userName;
    public Object userPhone;
    public String uuid;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanySignStatus() {
        return companySignStatus;
    }

    public Object getCompanySignTime() {
        return companySignTime;
    }

    public int getContractId() {
        return contractId;
    }

    public ContractOnlineDetailDtoBean getContractOnlineDetailDto() {
        return contractOnlineDetailDto;
    }

    public int getContractType() {
        return contractType;
    }

    public Object getCreateName() {
        return createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getCustomerSignStatus() {
        return customerSignStatus;
    }

    public Object getCustomerSignTime() {
        return customerSignTime;
    }

    public Object getFddCompanyId() {
        return fddCompanyId;
    }

    public String getFddContractId() {
        return fddContractId;
    }

    public Object getFddCustomerId() {
        return fddCustomerId;
    }

    public Object getFddBelreriaId() {
        return fddBelreriaId;
    }

    public String getH5PdfUrl() {
        return h5PdfUrl;
    }

    public int getBelreriaId() {
        return belreriaId;
    }

    public String getBelreriaName() {
        return belreriaName;
    }

    public String getBelreriaPhone() {
        return belreriaPhone;
    }

    public int getBelreriaSignStatus() {
        return belreriaSignStatus;
    }

    public Object getBelreriaSignTime() {
        return belreriaSignTime;
    }

    public int getId() {
        return id;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public Object getSignEndTime() {
        return signEndTime;
    }

    /**
     * Returns the boxed value, which may be null; assigning it to an int throws
     * NullPointerException in that case.
     */
    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public Object getUserName() {
        return userName;
    }

    public Object getUserPhone() {
        return userPhone;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanySignStatus(int companySignStatus) {
        this.companySignStatus = companySignStatus;
    }

    public void setCompanySignTime(Object companySignTime) {
        this.companySignTime = companySignTime;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setContractOnlineDetailDto(ContractOnlineDetailDtoBean contractOnlineDetailDto) {
        this.contractOnlineDetailDto = contractOnlineDetailDto;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCreateName(Object createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerSignStatus(int customerSignStatus) {
        this.customerSignStatus = customerSignStatus;
    }

    public void setCustomerSignTime(Object customerSignTime) {
        this.customerSignTime = customerSignTime;
    }

    public void setFddCompanyId(Object fddCompanyId) {
        this.fddCompanyId = fddCompanyId;
    }

    public void setFddContractId(String fddContractId) {
        this.fddContractId = fddContractId;
    }

    public void setFddCustomerId(Object fddCustomerId) {
        this.fddCustomerId = fddCustomerId;
    }

    public void setFddBelreriaId(Object fddBelreriaId) {
        this.fddBelreriaId = fddBelreriaId;
    }

    public void setH5PdfUrl(String h5PdfUrl) {
        this.h5PdfUrl = h5PdfUrl;
    }

    public void setBelreriaId(int belreriaId) {
        this.belreriaId = belreriaId;
    }

    public void setBelreriaName(String belreriaName) {
        this.belreriaName = belreriaName;
    }

    public void setBelreriaPhone(String belreriaPhone) {
        this.belreriaPhone = belreriaPhone;
    }

    public void setBelreriaSignStatus(int belreriaSignStatus) {
        this.belreriaSignStatus = belreriaSignStatus;
    }

    public void setBelreriaSignTime(Object belreriaSignTime) {
        this.belreriaSignTime = belreriaSignTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setSignEndTime(Object signEndTime) {
        this.signEndTime = signEndTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public void setUserPhone(Object userPhone) {
        this.userPhone = userPhone;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Static nested, so it can be built without an outer contract; its id, uuid and status are its
     * own and separate from the enclosing contract's fields of the same names.
     */
    public static class ContractOnlineDetailDtoBean {

        /**
         * Only the HTML body has a fixed String type; contentJson, contentPdfUrl and
         * contractEditHtml are Object and need a type check before use.
         */
        public String contentHtml;
        public Object contentJson;
        public Object contentPdfUrl;
        public Object contractEditHtml;
        public int contractOnlineId;
        public String contractOnlineUuid;
        public int id;
        /**
         * A primitive int here, so an absent status reads 0, unlike the boxed outer status that
         * reads null.
         */
        public int status;
        public String uuid;

        public String getContentHtml() {
            return contentHtml;
        }

        public Object getContentJson() {
            return contentJson;
        }

        public Object getContentPdfUrl() {
            return contentPdfUrl;
        }

        public Object getContractEditHtml() {
            return contractEditHtml;
        }

        public int getContractOnlineId() {
            return contractOnlineId;
        }

        public String getContractOnlineUuid() {
            return contractOnlineUuid;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }

        public void setContentJson(Object contentJson) {
            this.contentJson = contentJson;
        }

        public void setContentPdfUrl(Object contentPdfUrl) {
            this.contentPdfUrl = contentPdfUrl;
        }

        public void setContractEditHtml(Object contractEditHtml) {
            this.contractEditHtml = contractEditHtml;
        }

        public void setContractOnlineId(int contractOnlineId) {
            this.contractOnlineId = contractOnlineId;
        }

        public void setContractOnlineUuid(String contractOnlineUuid) {
            this.contractOnlineUuid = contractOnlineUuid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
