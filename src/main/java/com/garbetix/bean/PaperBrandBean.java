/*
 * Holds a paper brand's name, its id and a parenttwo_id as a Serializable value object.
 */
package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 品牌信息类 
* className: PaperBrandBean 
* 
 */
public class PaperBrandBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 品牌名名称 
	 */
	private String name;
	/**
	 * Both ids are ints, so unset values read as 0.
	 */
	private int parenttwo_id;
	/**
	 * 品牌ID
	 */
	private int id;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getParenttwo_id() {
		return parenttwo_id;
	}
	public void setParenttwo_id(int parenttwo_id) {
		this.parenttwo_id = parenttwo_id;
	}
	/**
	 * The name may be null until it is set.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
