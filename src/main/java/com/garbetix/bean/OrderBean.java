package com.garbetix.bean;

import java.io.Serializable;

/**
 * 
* 订单信息类 
* className: OrderBean 
* 
 */
public class OrderBean implements Serializable {
	/**
	 * Instances are Serializable, so this value must stay stable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 订单编码
	 */
	private String order_sn;
	/**
	 * 订单金额
	 */
	private String price;
	/**
	 * 买家id
	 */
	private int buy_id;
	/**
	 * 下单时间（秒）
	 */
	private String create_time;
	/**
	 * 状态：6 待付款，7 已付款，8 已发货，4 已完成
	 */
	private String status;
	/**
	 * 完成时间
	 */
	private String second_check_time;

	public String getOrder_sn() {
		return order_sn;
	}

	public String getPrice() {
		return price;
	}

	public int getBuy_id() {
		return buy_id;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getStatus() {
		return status;
	}

	public String getSecond_check_time() {
		return second_check_time;
	}
}
