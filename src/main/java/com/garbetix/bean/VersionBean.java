/*
 * Holds one app version record: an int version number, a text version value and introduction, an
 * int statics field and a time string. All fields are plain and Serializable, with no checks.
 * Numeric comparisons can only use version_num, as version_val is a string and is never parsed
 * here.
 */
package com.garbetix.bean;

import java.io.Serializable;

public class VersionBean implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private int version_num;
	
	private String version_val;
	private String version_introduction;
	
	private int statics;
	private String relatively_time;

	public int getVersion_num() {
		return version_num;
	}

	public void setVersion_num(int version_num) {
		this.version_num = version_num;
	}

	public String getVersion_val() {
		return version_val;
	}

	public void setVersion_val(String version_val) {
		this.version_val = version_val;
	}

	public String getVersion_introduction() {
		return version_introduction;
	}

	public void setVersion_introduction(String version_introduction) {
		this.version_introduction = version_introduction;
	}

	public int getStatics() {
		return statics;
	}

	public void setStatics(int statics) {
		this.statics = statics;
	}

	public String getRelatively_time() {
		return relatively_time;
	}

	public void setRelatively_time(String relatively_time) {
		this.relatively_time = relatively_time;
	}
}
