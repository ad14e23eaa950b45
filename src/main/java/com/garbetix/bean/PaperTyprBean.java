package com.garbetix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
* 纸种信息类 
* className: PaperTyprBean 
* 
 */
public class PaperTyprBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 纸种ID
	 */
	private int id;
	/**
	 * 纸种名称
	 */
	private String name;
	/**
	 * 纸种下的品牌
	 */
	private List<PaperBrandBean> child;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<PaperBrandBean> getChild() {
		return child;
	}
}
