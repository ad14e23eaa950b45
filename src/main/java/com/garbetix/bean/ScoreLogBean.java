package com.garbetix.bean;

/**
 * 
* 积分明细类 
* className: ScoreLogBean 
* 
 */
public class ScoreLogBean {
	/**
	 * 类型：0 注册，1 登录，2 发布现货，3 发布采购，4 成功撮合，5 商品兑换，6 完善资料，7 活动
	 */
	private int type;
	/**
	 * 0 获得，其他 消耗
	 */
	private int status;
	/**
	 * 积分
	 */
	private int score;
	/**
	 * 时间
	 */
	private String create_time;

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public int getScore() {
		return score;
	}

	public String getCreate_time() {
		return create_time;
	}
}
