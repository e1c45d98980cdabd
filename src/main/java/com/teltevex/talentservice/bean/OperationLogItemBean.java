package com.teltevex.talentservice.bean;

/**
 * This class has public fields only, with no accessors. The int fields position and id read 0 when
 * absent.
 */
public class OperationLogItemBean {
    /*
     * name : 接口返回姓名
     */
    public String name;
    /*
     * time : 接口返回“操作事件”
     */
    public String time;
    /*
    * explain : 接口返回的操作类型
    * */
    public String explain;
    /*
     * position : 接口返回的位置
     */
    public int position;
    /*
        操作人名称
     */
    public String customerName;
    /*
        操作人手机号
     */
    public String customerPhone;
    /*
     * customerType : 客户类型
     */
    public String customerType;
    /*
     * id : 日志记录的ID
     */
    public int id;
}
