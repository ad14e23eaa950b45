/*
 * Holds the site root, the app download link and the server API paths as string constants. Most
 * paths are relative and callers join them onto ADDRESS. Paths ending in a segment such as /p/,
 * /id/ or /pid/ need a page number or id appended. For example, the purchase list screen builds
 * ADDRESS + MY_PRODUCT_INFORMATION + its page counter, which gives ADDRESS followed by
 * Api/Member/getMemberProductList/p/1 for the first page.
 */
package com.garbetix.constant;

/**
 * Every member is a public static final String set from a literal, so each is a compile-time
 * constant copied into the code that uses it, and changing a value means rebuilding those callers.
 * DOWND_APP is a complete URL rather than a path. GG ends with a user_id query key, so the id is
 * appended directly. PROCUREMENT, SPCECIAL_PAPER and SELL_PRODS fix an order segment ahead of the
 * trailing page segment, so only the page number varies between requests.
 */
public class Constant {
	/**
	 * 站点地址
	 */
	public static final String ADDRESS = "http://www.paperhub.example/";
/**
 * 下载地址
 */
public static final String DOWND_APP = "http://www.paperhub.example/download/app.apk";
	/**
	 * 省份列表
	 */
	public static final String PROVICE = "Api/Public/getProvinveList";
	/**
	 * 省份——城市列表
	 */
	public static final String CITY = "Api/Public/getCityList/pid/";
	/**
	 * 品牌列表
	 */
	public static final String BRAND = "Api/Public/getBrandList/pid/";
	/**
	 * 分类列表
	 */
	public static final String PAGE = "Api/Public/getSecondCategory";
	/**
	 * 注册
	 */
	public static final String REGISTER = "api/User/register";
	/**
	 * 自由登录接口
	 */
	public static final String FREED_LOGIN = "Api/Purchase/user_noreg";
	/**
	 * 登录
	 */
	public static final String LOGIN = "Api/User/login";
	/**
	 * 发送验证码
	 */
	public static final String SEND_CODE = "/Api/User/sendCode/";
	/**
	 * 重置密码
	 */
	public static final String RESET_FASSWORD = "Api/User/resetPassword";
	/**
	 * 修改密码
	 */
	public static final String CHAGE_FASSWORD = "Api/Member/resetPassword";
	/**
	 * 修改公司和性质
	 */
	public static final String CHANGE_NAME_COMPANY_MODE = "Api/Member/modifyUserInfo";
	/**
	 * 修改公司主营业务
	 */
	public static final String CHANGE_COMPANY_MAIN = "Api/Member/modifyCompanyMain";
	/***
	 * 个人数据与修改密码接口
	 * 
	 */
	public static final String PERSON_DATA = "Api/Member/getBaseInfo";
	/**
	 * 我的商品信息和我的采购信息
	 */
	public static final String MY_PRODUCT_INFORMATION = "Api/Member/getMemberProductList/p/";
	/***
	 * 周价格页面接口地址
	 */
	public static final String WEEKEN_PRICE = "Api/Public/getWeekenPrice/p/";
	/**
	 * 周价格搜索接口
	 */
	public static final String WEEK_SEARCH = "Api/Public/getWeekenPriceSearch";
	/**
	 * 报价接口
	 */
	public static final String SPOT_PURCHSING = "Api/Purchase/addProvideInfo";
	/**
	 * 具体的报价
	 */
	public static final String SPOT_DETAILS = "Api/Purchase/getPurchaseDetail/id/";
	/**
	 * 采购列表数据
	 */
	public static final String PROCUREMENT = "Api/Purchase/getPurchaseList/order/1/p/";
	/**
	 * 特殊报价购买
	 */
	public static final String SPCECIAL_PAPER_BUYING = "Api/Activity/addBuyInfo";
	/**
	 * 特殊报价详情
	 */
	public static final String SPCECIAL_PAPER_DETAILS = "Api/Activity/getActivityDetail/id/";
	/**
	 * 特殊报价
	 */
	public static final String SPCECIAL_PAPER = "Api/Activity/getActivityList/order/1/p/";
	/**
	 * 采购大厅（现货商品）——购买 
	 */
	public static final String SELL_PRODS_PURCHSING = "Api/Product/addBuyInfo";
	/**
	 * 采购大厅（现货商品）——详情
	 */
	public static final String SELL_PRODS_DETAILS = "Api/Product/getProductDetail/id/";
//	showPurchaseList采购大厅（现货商品）——详情 的供应商 -- 购买 
	public static final String SHOW_PRODUCT_INFORMATION = "Api/Purchase/showPurchaseList";
	/**
	 * 采购大厅（现货商品）
	 */
	public static final String SELL_PRODS = "Api/Product/getProductList/order/1/p/";
	/**
	 * 你家——采购
	 */
	public static final String UP_LOAD_PROCUREMENT = "Api/Purchase/releasePurchaseInfo";
	/**
	 * 你家——供应
	 */
	public static final String UP_LOAD_SUPPLY = "Api/Product/releaseStockInfo";
	/**
	 * 你家-特规商品
	 */
	public static final String UP_LOAD_SPECIAL_PAPER = "Api/Activity/releaseActivityInfo";
	/**
	 * 用户反馈
	 */
	public static final String SUGGESTION = "Api/Public/feedBack";
	/**
	 * 快速发布
	 */
	public static final String FAST_RELEASE = "Api/Member/quickRelease";
	/**
	 * 每周周价格列表
	 */
	public static final String WEEK = "Api/Product/zdprice";
	/**
	 * 我的采购信息总数
	 */
	public static final String MY_PRODUCT_COUNT = "Api/Member/getMyPurchaseCount";
	/**
	 * 广告信息
	 */
	public static final String ADVERTISEMENT = "Api/Ad/getAd";
	/**
	 * 检查客户端版本
	 */
	public static final String CHECK_APP = "Api/Public/getVersionInfo";
	/**
	 * 安装量
	 */
	public static final String INSTALL_COUNT = "Api/Public/updateInstallCount";
	/*
	* 双十一活动
	*/
	public static final String GG = "Wap/ActivityPurchase/eleven.html?user_id=";
}
