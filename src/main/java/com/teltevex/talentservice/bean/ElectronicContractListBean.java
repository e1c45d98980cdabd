/*
 * Holds one electronic contract record as plain state. It covers the ids, names and phones of the
 * company, customer and belreria parties, each party's sign status and time, pdf links, title,
 * status and template id. Every field is public and also has a getter and setter that only read or
 * assign it, so direct field access and the accessors always see the same value. Nothing here
 * validates, converts or links fields to each other. No constructor is declared, so a new instance
 * has its int fields at 0 and its reference fields at null until set.
 */
package com.teltevex.talentservice.bean;

public class ElectronicContractListBean {

        /**
         * Int ids such as companyId read 0 until set, so an unset id cannot be told apart from a
         * real id of 0.
         */
        public int companyId;
        public String companyName;
        /**
         * Each party keeps its own sign status and sign time. Nothing here sets the time when a
         * status changes, or the reverse, so callers must update both.
         */
        public int companySignStatus;
        public String companySignTime;
        /**
         * contractId, id, uuid and fddContractId are four separate identifiers. No code keeps them
         * consistent, so set every one that readers rely on.
         */
        public int contractId;
        /**
         * Declared as Object, so readers must test the runtime type before casting. A wrong cast
         * throws ClassCastException where the value is read, not when it is stored.
         */
        public Object contractOnlineDetailDto;
        public int contractType;
        public String createName;
        /**
         * Time values kept as String are stored exactly as given, with no parsing or format check,
         * so comparing two of them compares text.
         */
        public String createTime;
        public int customerId;
        public String customerName;
        public String customerPhone;
        public int customerSignStatus;
        /**
         * customerSignTime, belreriaSignTime and signEndTime are Object, while companySignTime
         * is String. Don't assume the sign times share one type.
         */
        public Object customerSignTime;
        /**
         * fddCompanyId, fddCustomerId and fddBelreriaId are Object, but fddContractId is String.
         * Code that reads them together must handle each type on its own.
         */
        public Object fddCompanyId;
        public String fddContractId;
        public Object fddCustomerId;
        public Object fddBelreriaId;
        /**
         * h5PdfUrl and pdfUrl are independent, and neither getter falls back to the other when its
         * own field is null.
         */
        public String h5PdfUrl;
        public int belreriaId;
        public String belreriaName;
        /**
         * belreriaPhone is Object while customerPhone is String, so the two cannot be handled
         * with the same String code.
         */
        public Object belreriaPhone;
        public int belreriaSignStatus;
        public Object belreriaSignTime;
        public int id;
        public String pdfUrl;
        public Object signEndTime;
        /**
         * status is separate from the three per-party sign statuses and is never derived from them
         * here.
         */
        public int status;
        public int templateId;
        public String title;
        /**
         * userName and userPhone are Object, unlike customerName and customerPhone, so they need a
         * type check before being used as text.
         */
        public Object userName;
        public Object userPhone;
        public String uuid;

        /**
         * Getters return the stored value. For reference fields that is the same instance held
         * here, not a copy.
         */
        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCompanySignStatus() {
            return companySignStatus;
        }

        public String getCompanySignTime() {
            return companySignTime;
        }

        public int getContractId() {
            return contractId;
        }

        public Object getContractOnlineDetailDto() {
            return contractOnlineDetailDto;
        }

        public int getContractType() {
            return contractType;
        }

        public String getCreateName() {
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

        /**
         * Returns Object, which may be null or any type that was set, so callers must check before
         * casting.
         */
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

        public Object getBelreriaPhone() {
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

        public int getStatus() {
            return status;
        }

        public int getTemplateId() {
            return templateId;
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

        /**
         * Setters assign without checks. Int setters accept negatives, and String or Object
         * setters accept null, which clears the field.
         */
        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanySignStatus(int companySignStatus) {
            this.companySignStatus = companySignStatus;
        }

        public void setCompanySignTime(String companySignTime) {
            this.companySignTime = companySignTime;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setContractOnlineDetailDto(Object contractOnlineDetailDto) {
            this.contractOnlineDetailDto = contractOnlineDetailDto;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public void setCreateName(String createName) {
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

        /**
         * Accepts any Object, so a later reader expecting one type may get another.
         * setCompanySignTime, by contrast, only accepts a String.
         */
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

        public void setBelreriaPhone(Object belreriaPhone) {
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTemplateId(int templateId) {
            this.templateId = templateId;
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

        /**
         * Sets uuid alone, so id and contractId keep whatever values they held.
         */
        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

}
