package com.garbetix.bean;

/**
 * 
* 我的特价纸信息类，字段与我的现货相同 
* className: MySpecialPaperBean 
* 
 */
public class MySpecialPaperBean extends MySupplyBean {
}
