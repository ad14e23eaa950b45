package com.garbetix.contacts;

public class ContactBean {
	public String name, number, normalizedNumber, sortKey;
	/**
	 * 分类字母（拼音首字母）
	 */
	public String section;
	/**
	 * 是否归入特殊字符分类（排在字母之后）
	 */
	public boolean isSpecialCharsSection;

	public ContactBean() {
	}

	/**
	 * 
	 * @param name
	 *            : 联系人姓名
	 * @param number
	 *            : 电话号码
	 * @param sortKey
	 *            : 排序
	 */
	public ContactBean(String name, String number, String sortKey) {
		this.name = name;
		this.number = number;
		this.sortKey = sortKey;
		if (number != null)
			this.normalizedNumber = number.replaceAll("\\-|\\s", "");
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNormalizedNumber() {
		return normalizedNumber;
	}

	public void setNormalizedNumber(String normalizedNumber) {
		this.normalizedNumber = normalizedNumber;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((number == null) ? 0 : number.hashCode());
		result = prime * result + ((sortKey == null) ? 0 : sortKey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContactBean other = (ContactBean) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (number == null) {
			if (other.number != null)
				return false;
		} else if (!number.equals(other.number))
			return false;
		if (sortKey == null) {
			if (other.sortKey != null)
				return false;
		} else if (!sortKey.equals(other.sortKey))
			return false;
		return true;
	}
}
