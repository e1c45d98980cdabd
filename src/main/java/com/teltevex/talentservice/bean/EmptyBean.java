package com.teltevex.talentservice.bean;

//空接口请求的空返回
public class EmptyBean {

}
