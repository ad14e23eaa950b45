/*
 * Collects the server address and the API path strings the app uses, as public static final String
 * constants with no methods or state. Most entries are relative paths grouped by a controller
 * segment such as User, Member, Public, Product, Purchase, Activity or Ad. Several end in a key
 * segment and a slash (p/, id/, pid/). The activity purchase page instead ends in a query key with
 * '='. In both cases, appending a value such as a page number or an id gives a complete request
 * path. Two entries are full addresses rather than paths: BASE_URL and APK_DOWNLOAD_URL.
 */
package com.garbetix.api;

/**
 * 接口路径与常量类
 */
public class ApiEndpoints {

	/**
	 * Host root, ending in a slash. The relative paths below carry no host of their own.
	 * APK_DOWNLOAD_URL repeats this same host in full instead of being built from it.
	 */
	public static final String BASE_URL = "http://www.company.example/";

	// 获取短信验证码
	public static final String SEND_CODE_PATH = "/Api/User/sendCode/";

	// 用户注册接口
	public static final String REGISTER_PATH = "api/User/register";

	// 用户登录接口
	public static final String LOGIN_PATH = "Api/User/login";

	// 用户修改密码接口
	public static final String USER_RESET_PASSWORD_PATH = "Api/User/resetPassword";

	// 用户修改密码接口
	public static final String MEMBER_RESET_PASSWORD_PATH = "Api/Member/resetPassword";

	// 修改用户基础信息
	public static final String MODIFY_USER_INFO_PATH = "Api/Member/modifyUserInfo";

	// 获取基本信息
	public static final String MEMBER_BASE_INFO_PATH = "Api/Member/getBaseInfo";

	// 修改公司主打产品
	public static final String MODIFY_COMPANY_MAIN_PATH = "Api/Member/modifyCompanyMain";

	// 获取用户商品列表
	public static final String MEMBER_PRODUCT_LIST_PATH = "Api/Member/getMemberProductList/p/";

	// 获取用户发布的采购数量
	public static final String MEMBER_PURCHASE_COUNT_PATH = "Api/Member/getMyPurchaseCount";

	// 获取发布的采购列表
	public static final String SHOW_PURCHASE_LIST_PATH = "Api/Purchase/showPurchaseList";

	// 快速完成发布
	public static final String QUICK_RELEASE_PATH = "Api/Member/quickRelease";

	// 获取二级分类
	public static final String SECOND_CATEGORY_PATH = "Api/Public/getSecondCategory";

	// 获取品牌列表
	public static final String BRAND_LIST_PATH = "Api/Public/getBrandList/pid/";

	// 获取省份列表
	public static final String PROVINCE_LIST_PATH = "Api/Public/getProvinveList";

	// 获取城市列表
	public static final String CITY_LIST_PATH = "Api/Public/getCityList/pid/";

	// 发布库存
	public static final String RELEASE_STOCK_PATH = "Api/Product/releaseStockInfo";

	// 发布活动
	public static final String RELEASE_ACTIVITY_PATH = "Api/Activity/releaseActivityInfo";

	// 发布采购需求
	public static final String RELEASE_PURCHASE_PATH = "Api/Purchase/releasePurchaseInfo";

	// 发布意见反馈
	public static final String FEEDBACK_PATH = "Api/Public/feedBack";

	// 获取广告
	public static final String AD_PATH = "Api/Ad/getAd";

	// 周末价格列表
	public static final String WEEKEND_PRICE_PATH = "Api/Public/getWeekenPrice/p/";

	// 周末价格搜索
	public static final String WEEKEND_PRICE_SEARCH_PATH = "Api/Public/getWeekenPriceSearch";

	/**
	 * Purchase-group action path. Unlike the paged list paths, it has no trailing key segment to
	 * append a value to.
	 */
	public static final String PURCHASE_NO_REG_PATH = "Api/Purchase/user_noreg";

	/**
	 * Product-group action path named zdprice. Like the entry above, it ends without a slash or
	 * key segment.
	 */
	public static final String PRODUCT_ZD_PRICE_PATH = "Api/Product/zdprice";

	// 活动拼购页面
	public static final String ACTIVITY_PURCHASE_PAGE_PATH = "Wap/ActivityPurchase/eleven.html?user_id=";

	// 活动列表
	public static final String ACTIVITY_LIST_PATH = "Api/Activity/getActivityList/order/1/p/";

	// 活动详细信息
	public static final String ACTIVITY_DETAIL_PATH = "Api/Activity/getActivityDetail/id/";

	// 添加活动购买信息
	public static final String ACTIVITY_ADD_BUY_INFO_PATH = "Api/Activity/addBuyInfo";

	// 需求列表
	public static final String PURCHASE_LIST_PATH = "Api/Purchase/getPurchaseList/order/1/p/";

	// 需求详细信息
	public static final String PURCHASE_DETAIL_PATH = "Api/Purchase/getPurchaseDetail/id/";

	// 需求添加供货信息
	public static final String PURCHASE_ADD_PROVIDE_INFO_PATH = "Api/Purchase/addProvideInfo";

	// 商品列表
	public static final String PRODUCT_LIST_PATH = "Api/Product/getProductList/order/1/p/";

	// 商品详细信息
	public static final String PRODUCT_DETAIL_PATH = "Api/Product/getProductDetail/id/";

	// 添加商品购买信息
	public static final String PRODUCT_ADD_BUY_INFO_PATH = "Api/Product/addBuyInfo";

	// apk的下载地址
	public static final String APK_DOWNLOAD_URL = "http://www.company.example/download/app.apk";

	// 版本更新接口
	public static final String VERSION_INFO_PATH = "Api/Public/getVersionInfo";

	// 更新安装统计
	public static final String UPDATE_INSTALL_COUNT_PATH = "Api/Public/updateInstallCount";

}
