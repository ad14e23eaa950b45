/*
 * Groups one order, its seller and its list of goods into a Serializable holder with plain getters
 * and setters.
 */
package com.garbetix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
* 交易信息POJO 
* className: OrderListBean 
* 
 */
public class OrderListBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private OrderBean order;
	
	private SellInfoBean sell_info;
	
	/**
	 * The list is stored as given; a null or empty goods list is kept as is.
	 */
	private List<GoodsBean> goods;

	public OrderBean getOrder() {
		return order;
	}

	public void setOrder(OrderBean order) {
		this.order = order;
	}

	public SellInfoBean getSell_info() {
		return sell_info;
	}

	public void setSell_info(SellInfoBean sell_info) {
		this.sell_info = sell_info;
	}

	public List<GoodsBean> getGoods() {
		return goods;
	}

	public void setGoods(List<GoodsBean> goods) {
		this.goods = goods;
	}
}
