/*
 * Builds the request parameters for each server call of the app and hands them, with an endpoint
 * URL, the caller's Handler and a bean class for the reply, to the shared HttpRequestManager
 * instance. Every endpoint is a constant made by appending a path to one base address, so changing
 * BASE_URL moves all calls together. Each method fills a fresh HashMap, turns numbers into text,
 * drops or translates some filter values, and then makes exactly one call into the manager. The
 * methods keep no state of their own and can be called in any order.
 */
package com.garbetix.application;

import android.os.Handler;

import com.garbetix.bean.AdPicBean;
import com.garbetix.bean.CodeBean;
import com.garbetix.bean.CompanyBean;
import com.garbetix.bean.FoodsListBean;
import com.garbetix.bean.FoodsOKBean;
import com.garbetix.bean.MyProcurementBean;
import com.garbetix.bean.MySpecialPaperBean;
import com.garbetix.bean.MySupplyBean;
import com.garbetix.bean.OrderListBean;
import com.garbetix.bean.PaperBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.bean.ProcurementBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.bean.RecommendBean;
import com.garbetix.bean.ScoreLogBean;
import com.garbetix.bean.SellProdsBean;
import com.garbetix.bean.ShopBean;
import com.garbetix.bean.ShopInfoBean;
import com.garbetix.bean.SpecialPaperBean;
import com.garbetix.bean.UrlBean;
import com.garbetix.bean.UserBean;
import com.garbetix.bean.VersionBean;
import com.garbetix.bean.WeekenPriceNewBean;
import com.garbetix.utlis.HttpRequestManager;
import com.garbetix.utlis.PasswordEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and none is mutable, so calls from different screens never share or
 * overwrite one another's parameter maps.
 */
public class ApiRequests {

	/**
	 * These URLs read ROOT_URL before it is declared. That is legal only because the reference is
	 * qualified and ROOT_URL and BASE_URL are compile-time constants whose text is inlined. If
	 * either stopped being a constant expression, these fields would be built from null and begin
	 * with the text null.
	 */
	public static final String ALL_COMPANY_MAIN_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getAllCompanyMain?";
	public static final String MEMBER_PRODUCT_LIST_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getMemberProductList?";
	/**
	 * Used by getCompanyList, which sends filters but no page number.
	 */
	public static final String PURCHASE_SHOW_LIST_URL = ApiRequests.ROOT_URL
			+ "Api/Purchase/showPurchaseList?";
	/**
	 * SHOPS_URL takes a shop id and a page (getShops), while SHOP_LIST_URL below takes only a page
	 * (getShopList).
	 */
	public static final String SHOPS_URL = ApiRequests.ROOT_URL
			+ "Api/product/shops?";
	public static final String SHOP_LIST_URL = ApiRequests.ROOT_URL
			+ "Api/product/getShopList?";
	public static final String ORDER_LIST_URL = ApiRequests.ROOT_URL
			+ "Api/NewOrder/getOrderList?";
	public static final String ALL_USER_ADDRESS_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getAllUserAddress?";
	/**
	 * Serves both addUserAddress and updateUserAddress; the two requests differ only by the id
	 * key.
	 */
	public static final String ADD_USER_ADDRESS_URL = ApiRequests.ROOT_URL
			+ "Api/Member/addUserAddress?";
	public static final String DEL_USER_ADDRESS_URL = ApiRequests.ROOT_URL
			+ "Api/Member/delUserAddress?";
	public static final String DEFAULT_USER_ADDRESS_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getDefaultUserAddress?";
	public static final String RECOMMEND_SCORE_GOODS_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getRecommenScoreGoods?";
	public static final String SCORE_LOG_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getScoreLog?";
	public static final String ALL_SCORE_GOODS_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getAllScoreGoods?";
	public static final String SCORE_CONVERT_GOODS_URL = ApiRequests.ROOT_URL
			+ "Api/Member/scoreConvertGoods?";
	public static final String SCORE_CONVERT_LOG_URL = ApiRequests.ROOT_URL
			+ "Api/Member/getScoreConvertLog?";
	public static final String QUOTATION_URL = ApiRequests.ROOT_URL
			+ "Api/Member/quotation?";
	public static final String SMS_RECORD_URL = ApiRequests.ROOT_URL
			+ "Api/Member/smsRecord?";

	/**
	 * Ends in a slash because every path appended to it starts without one, so BASE_URL plus
	 * Api/User/login? yields a single separator.
	 */
	public static final String BASE_URL = "https://www.papertrade.example/";

	public final static boolean DEBUG = false;

	/**
	 * Alias of BASE_URL; the member URLs at the top are built from this name, the rest from
	 * BASE_URL, and both give the same text.
	 */
	public static final String ROOT_URL = BASE_URL;
	public static final String CITY_URL = BASE_URL + "Api/public/city";
	public static final String PAGE_TYPE_URL = BASE_URL + "Api/public/page_type";
	public static final String AD_URL = BASE_URL + "Api/Ad/getAd";
	public static final String VERSION_INFO_URL = BASE_URL + "Api/Public/getVersionInfo";


	public static final String ACTIVITY_LIST_URL = BASE_URL + "Api/Activity/getActivityList?";
	public static final String ACTIVITY_ADD_BUY_INFO_URL = BASE_URL + "Api/Activity/addBuyInfo?";
	public static final String PRODUCT_LIST_URL = BASE_URL + "Api/Product/getProductList?";
	public static final String PRODUCT_ADD_BUY_INFO_URL = BASE_URL + "Api/Product/addBuyInfo?";
	public static final String PURCHASE_LIST_URL = BASE_URL + "Api/Purchase/getPurchaseList?";
	public static final String ADD_PROVIDE_INFO_URL = BASE_URL + "Api/Purchase/addProvideInfo?";

	public static final String PRICE_FLUCTUATION_URL = BASE_URL + "Api/public/getPriceFluctuation?";

	public static final String LOGIN_URL = BASE_URL + "Api/User/login?";
	public static final String BASE_INFO_URL = BASE_URL + "Api/Member/getBaseInfo?";
	public static final String SEND_CODE_URL = BASE_URL + "Api/User/sendCode?";
	public static final String REGISTER_URL = BASE_URL + "Api/User/register?";
	public static final String RESET_PASSWORD_URL = BASE_URL + "Api/User/resetPassword?";
	public static final String MEMBER_RESET_PASSWORD_URL = BASE_URL + "Api/Member/resetPassword?";

	public static final String RELEASE_STOCK_INFO_URL = BASE_URL + "Api/Product/releaseStockInfo?";
	public static final String RELEASE_PURCHASE_INFO_URL = BASE_URL + "Api/Purchase/releasePurchaseInfo?";
	public static final String RELEASE_ACTIVITY_INFO_URL = BASE_URL + "Api/Activity/releaseActivityInfo?";

	public static final String FEEDBACK_URL = BASE_URL + "Api/Public/feedBack?";
	public static final String MODIFY_USER_INFO_URL = BASE_URL + "Api/Member/modifyUserInfo?";
	public static final String EDIT_ALL_COMPANY_MAIN_URL = BASE_URL + "Api/Member/editorAllCompanyMain?";

	
	
	/**
	 * 获取省份列表
	 * @param handler
	 */
	public static void getProvinceList(Handler handler){
		// The province list takes no filters, but an empty map is still passed rather than null.
		HashMap<String, String> params = new HashMap<String, String>();
		// getPaperTypeList has the same shape and differs only in endpoint and bean class.
		HttpRequestManager.getInstance().postMessageList(CITY_URL,params,handler, ProvinceBean.class);
	}

	/**
	 * 获取纸品类型列表
	 * @param handler
	 */
	public static void getPaperTypeList(Handler handler){
		HashMap<String, String> params = new HashMap<String, String>();
		HttpRequestManager.getInstance().postMessageList(PAGE_TYPE_URL,params,handler, PaperTyprBean.class);
	}

	/**
	 * 获取广告图
	 * @param handler
	 */
	public static void getAdPics(Handler handler){
		HashMap<String, String> params = new HashMap<String, String>();
		// Uses postList with AdPicBean, unlike the province and paper-type lookups, which use
		// postMessageList.
		HttpRequestManager.getInstance().postList(AD_URL,params,handler, AdPicBean.class);
	}

	/**
	 * 检测新版本
	 */
	public static void checkVersion(Handler handler){
		Map<String, String> params = new HashMap<String, String>();

		// is_renew is always 1; the version check takes no input from the caller.
		params.put("is_renew", "1");

		// The flag is true here, while every other postMessageObject call in this class passes
		// false.
		HttpRequestManager.getInstance().postMessageObject(VERSION_INFO_URL, params, handler,
				true, VersionBean.class);
	}

	/**
	 * 获取特价纸品列表
	 * @param handler
     */
	public static void getActivityList(String username,String order,int page,Handler handler){
		Map<String, String> params = new HashMap<String, String>();

		// order is passed through with no default, so a null order is stored as a null map value.
		params.put("order", order);
		// page plus an empty string gives its decimal text, so 2 becomes "2". Wherever a page is
		// sent in this class, its key is p.
		params.put("p", page+"");

		HttpRequestManager.getInstance().postList(ACTIVITY_LIST_URL, params, handler,
				SpecialPaperBean.class);
	}

	/**
	 * 获取现货纸品列表
	 * @param handler
	 */
	public static void getProductList(String city,String order,int page,String pageType,String brandId,String format,Handler handler){
		Map<String, String> params = new HashMap<String, String>();

		// The city is percent-encoded as UTF-8 before it is stored, so a space becomes + and
		// non-ASCII letters become escape sequences. URLEncoder.encode throws NullPointerException
		// if city is null.
		try {
			params.put("city", URLEncoder.encode(city, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("order", order);
		// Both -10086 and 0 leave the page_type key out, so the server gets no type filter; any
		// other value, such as 5, is sent as given. pageType must not be null, because equals is
		// called on it.
		if(!pageType.equals("-10086") && !pageType.equals("0")){
			params.put("page_type", pageType);
		}


		// brand_id follows the same rule: -10086 or 0 drops the key, and anything else is sent
		// unchanged.
		if(!brandId.equals("-10086") && !brandId.equals("0")){
			params.put("brand_id", brandId);
		}

		// The label is compared with four fixed strings, and the first match is replaced by the
		// code 0, 1, 2 or 3 in the order checked. A label matching none of them adds no format key
		// at all.
		if(format.equals("\u5377\u7b52")){
			params.put("format", "0");
		}else if(format.equals("\u6b63\u5ea6")){
			params.put("format", "1");
		}else if(format.equals("\u5927\u5ea6")){
			params.put("format", "2");
		}else if(format.equals("\u7279\u89c4")){
			params.put("format", "3");
		}


		// The page goes in last, but map order has no bearing on the request.
		params.put("p", page+"");

		HttpRequestManager.getInstance().postList(PRODUCT_LIST_URL, params, handler,
				SellProdsBean.class);
	}

	/**
	 * 获取求购纸品列表
	 * @param handler
	 */
	public static void getPurchaseList(String city,String order,int page,String pageType,String brandId,String format,Handler handler){
		// Builds the same parameters as getProductList in the same way; only the endpoint and the
		// reply bean ProcurementBean differ. Any change to the filter rules must be made in both
		// methods to keep them in step.
		Map<String, String> params = new HashMap<String, String>();

		try {
			// Same UTF-8 encoding as in getProductList, with the same NullPointerException on a
			// null city.
			params.put("city", URLEncoder.encode(city, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("order", order);
		// -10086 and 0 again mean no page_type key.
		if(!pageType.equals("-10086") && !pageType.equals("0")){
			params.put("page_type", pageType);
		}

		if(!brandId.equals("-10086") && !brandId.equals("0")){
			params.put("brand_id", brandId);
		}

		// The same four labels map to the same codes 0 to 3 as in getProductList.
		if(format.equals("\u5377\u7b52")){
			params.put("format", "0");
		}else if(format.equals("\u6b63\u5ea6")){
			params.put("format", "1");
		}else if(format.equals("\u5927\u5ea6")){
			params.put("format", "2");
		}else if(format.equals("\u7279\u89c4")){
			params.put("format", "3");
		}

		params.put("p", page+"");

		HttpRequestManager.getInstance().postList(PURCHASE_LIST_URL, params, handler,
				ProcurementBean.class);
	}

	/**
	 * 特价纸品提交购买意向
	 * @param handler
     */
	public static void addActivityBuyInfo(String pid,String username,String content,String num,Handler handler){
		// The pid, username, content and num keys match addProductBuyInfo; only the endpoint
		// differs.
		Map<String, String> params = new HashMap<String, String>();

		params.put("pid", pid);
		params.put("username", username);

		try {
			// Only content is URL-encoded; pid, username and num are stored as received.
			params.put("content", URLEncoder.encode(content,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("num", num);


		// false is passed, as in the other postMessageObject writes.
		HttpRequestManager.getInstance().postMessageObject(ACTIVITY_ADD_BUY_INFO_URL, params, handler,
				false, UserBean.class);
	}

	/**
	 * 提交供应信息
	 * @param handler
     */
	public static void addProvideInfo(String pid,String username,String content,String num,String price,Handler handler){
		// Takes the same inputs as addProductBuyInfo plus a price, and posts them to the purchase
		// endpoint.
		Map<String, String> params = new HashMap<String, String>();

		params.put("pid", pid);
		params.put("username", username);

		try {
			params.put("content", URLEncoder.encode(content,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("num", num);

		// price is sent as the caller's text, with no number check or encoding.
		params.put("price",price);


		HttpRequestManager.getInstance().postMessageObject(ADD_PROVIDE_INFO_URL, params, handler,
				false, UserBean.class);
	}

	/**
	 * 现货添加购买意向
	 * @param handler
     */
	public static void addProductBuyInfo(String pid,String username,String content,String num,Handler handler){
		Map<String, String> params = new HashMap<String, String>();

		params.put("pid", pid);
		params.put("username", username);

		try {
			// content is encoded as in addActivityBuyInfo; if encoding failed, the request would
			// go out without a content key.
			params.put("content", URLEncoder.encode(content,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		params.put("num", num);


		HttpRequestManager.getInstance().postMessageObject(PRODUCT_ADD_BUY_INFO_URL, params, handler,
				false, UserBean.class);
	}


	/**
	 * 我的供应中获取现货纸品列表
	 * @param username
	 * @param handler
     */
	public static void getMySupplyList(String username,String model, int page, Handler handler) {
		// model comes from the caller. getMySpecialPaperList sends the same three keys to the same
		// URL and differs only in the reply bean.
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		params.put("model", model);
		params.put("p", page + "");

		HttpRequestManager.getInstance().postList(MEMBER_PRODUCT_LIST_URL, params, handler,
				MySupplyBean.class);
	}

	/**
	 * 我的供应中获取特价纸品列表
	 * @param username
	 * @param handler
     */
	public static void getMySpecialPaperList(String username,String model,int page, Handler handler) {
		// Identical to getMySupplyList except for MySpecialPaperBean, so the caller's model value
		// alone sets the two requests apart.
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		params.put("model", model);
		params.put("p", page + "");

		HttpRequestManager.getInstance().postList(MEMBER_PRODUCT_LIST_URL, params, handler,
				MySpecialPaperBean.class);
	}

	/**
	 * 我的供应中获取采购列表
	 * @param username
	 * @param status
	 * @param handler
     */
	public static void getMyProcurementList(String username,String status, int page, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		params.put("status", status);
		// model is fixed to purchase, so this shares MEMBER_PRODUCT_LIST_URL with the two methods
		// above while the caller supplies a status instead.
		params.put("model","purchase");
		params.put("p", page + "");

		HttpRequestManager.getInstance().postList(MEMBER_PRODUCT_LIST_URL, params, handler,
				MyProcurementBean.class);
	}

	/**
	 * All six filters are sent as given, with no encoding and no removal of -10086 or 0 as in
	 * getProductList. A null argument becomes a null map value.
	 */
	public static void getCompanyList(String pageType,String brandId,String format,String weight,String provinceId,String regionId,Handler handler){
		Map<String, String> params = new HashMap<String, String>();

		params.put("page_type",pageType);
		params.put("brand_id",brandId);
		params.put("format",format);
		params.put("weight",weight);
		params.put("province_id",provinceId);
		params.put("region_id", regionId);
		// This sends no page parameter.
		HttpRequestManager.getInstance().postMessageList(PURCHASE_SHOW_LIST_URL, params,
				handler, CompanyBean.class );
	}

	/**
	 * 获取价格波动
	 * @param status
	 * @param page
	 * @param handler
     */
	public static void getPriceFluctuation(int status,int page,Handler handler){
		Map<String, String> params = new HashMap<String, String>();

		// status is an int turned into text, so 1 becomes "1".
		params.put("status", status+"");
		params.put("p", page+"");

		HttpRequestManager.getInstance().postMessageList(PRICE_FLUCTUATION_URL,params,handler,
				WeekenPriceNewBean.class);
	}

	/**
	 * 登录
	 * @param mobile
	 * @param password
	 * @param handler
     */
	public static void login(String mobile, String password,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		// The phone number is sent under the key username, as in sendCode, register and
		// resetPassword.
		params.put("username", mobile);
		params.put("password", password);
		// type is always 2, the same value register sends.
		params.put("type", "2");
		HttpRequestManager.getInstance().postObject(LOGIN_URL, params, handler,
				true, UserBean.class);
	}

	/**
	 * 发送验证码
	 * @param check
	 * @param mobile
	 * @param handler
     */
	public static void sendCode(String check, String mobile,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		// check is forwarded unchanged alongside the phone number.
		params.put("check", check);
		params.put("username", mobile);
		HttpRequestManager.getInstance().postObject(SEND_CODE_URL, params, handler,
				true, CodeBean.class);
	}

	/**
	 * 注册
	 * @param mobile
	 * @param password
	 * @param verificationCode
	 * @param handler
     */
	public static void register(String mobile,String password,String verificationCode,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobile);
		// The password is passed through PasswordEncoder.encode before it is stored; the raw value
		// is never put in the map.
		params.put("password", PasswordEncoder.encode(password));
		params.put("code", verificationCode);
		// type 2 matches the value login sends.
		params.put("type", "2");
		HttpRequestManager.getInstance().postMessageObject(REGISTER_URL, params, handler,
				false, UserBean.class);
	}

	/**
	 * 重置密码
	 * @param mobile
	 * @param verificationCode
	 * @param password
	 * @param handler
     */
	public static void resetPassword(String mobile,String verificationCode,String password,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobile);
		params.put("code", verificationCode);
		// password and confirm carry the encoding of the same input, so they always match. The
		// caller gives one password, and no separate confirmation reaches the server.
		params.put("password", PasswordEncoder.encode(password));
		params.put("confirm", PasswordEncoder.encode(password));

		HttpRequestManager.getInstance().postMessageObject(RESET_PASSWORD_URL, params, handler,
				false, UserBean.class);
	}

	/**
	 * 修改密码
	 * @param mobile
	 * @param password
	 * @param handler
	 */
	public static void resetMemberPassword(String mobile,String oldPassword,String password,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobile);
		// oldPaw is stored as received, while the new password goes through
		// PasswordEncoder.encode.
		params.put("oldPaw", oldPassword);
		params.put("password", PasswordEncoder.encode(password));

		HttpRequestManager.getInstance().postMessageObject(MEMBER_RESET_PASSWORD_URL, params, handler,
				false, UserBean.class);
	}



	/**
	 * 发布信息
	 * @param type 1 - 现货，2 - 采购，其他 - 特价
	 * @param mobile
	 * @param longitude
	 * @param latitude
	 * @param pageType
	 * @param brandId
	 * @param provinceId
	 * @param regionId
	 * @param weight
	 * @param format
	 * @param rank
	 * @param weightUnit
	 * @param weightNum
	 * @param price
	 * @param description
	 * @param width
	 * @param length
	 * @param handler
     */
	public static void releaseInfo(String type,String mobile,String longitude,String latitude,String pageType,String brandId,String provinceId,
								   String regionId,String weight,String format,String rank,String weightUnit,String weightNum,String price,
								   String description,String width,String length ,
								   Handler handler){

		// Sixteen caller values go in unchanged and unencoded; description is sent under the key
		// desc, and mobile under username.
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobile);
		params.put("longitude",longitude);
		params.put("latitude",latitude);
		params.put("page_type",pageType);
		params.put("brand_id",brandId);
		params.put("province_id",provinceId);
		params.put("region_id",regionId);
		params.put("weight",weight);
		params.put("format",format);
		params.put("rank",rank);
		params.put("weight_unit",weightUnit);
		params.put("weight_num",weightNum);
		params.put("price",price);
		params.put("desc",description);
		params.put("width",width);
		params.put("length",length);

		// The type key sent is always 3, whatever the type argument holds; the argument only picks
		// the endpoint below.
		params.put("type","3");

		// type 1 posts to the stock endpoint, 2 to the purchase endpoint, and any other value,
		// such as 7, to the activity endpoint. A null type throws NullPointerException here, after
		// the map is built.
		if(type.equals("1")){
			HttpRequestManager.getInstance().postMessageObject(RELEASE_STOCK_INFO_URL,params,handler,
					false, UserBean.class);
		}else if(type.equals("2")){
			HttpRequestManager.getInstance().postMessageObject(RELEASE_PURCHASE_INFO_URL,params,handler,
					false, UserBean.class);
		}else{
			HttpRequestManager.getInstance().postMessageObject(RELEASE_ACTIVITY_INFO_URL,params,handler,
					false, UserBean.class);
		}
	}

	/**
	 * 意见反馈
	 * @param type
	 * @param content
	 * @param handler
     */
	public static void feedBack(String type,String content,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		// type and content are stored unencoded, unlike content in the buy-info methods.
		params.put("type", type);
		params.put("content", content);
		HttpRequestManager.getInstance().postMessageObject(FEEDBACK_URL,params,handler,
				false, UserBean.class);
	}



	/**
	 * 更改用户基本信息
	 * @param mobileNumber
	 * @param type 1.厂家,2.用户名，3.地址，4.user_mode
	 * @param value
	 * @param handler
     */
	public static void modifyUserInfo(String mobileNumber,String type,String value,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobileNumber);
		params.put("value",value);

		// type picks the column name sent as field: 1 gives user_company, 2 user_name, 3 address
		// and 4 user_mode. For example, type 2 with value abc sends field user_name and value abc.
		// Any other type leaves field out, while username and value are still sent.
		if(type.equals("1")){
			params.put("field", "user_company");
		}else if(type.equals("2")){
			params.put("field", "user_name");
		}else if(type.equals("3")){
			params.put("field", "address");
		}else if(type.equals("4")){
			params.put("field", "user_mode");
		}


		HttpRequestManager.getInstance().postMessageObject(MODIFY_USER_INFO_URL,params,handler,
				false, UserBean.class);
	}

	/**
	 * 修改地区用户信息
	 * @param mobileNumber
	 * @param provinceId
	 * @param regionId
	 * @param handler
     */
	public static void modifyUserRegion(String mobileNumber,String provinceId,String regionId,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobileNumber);
		// field is address, as with modifyUserInfo type 3, but two ids are sent instead of a
		// value; regionId goes under the key city_id.
		params.put("field", "address");
		params.put("province_id",provinceId);
		params.put("city_id",regionId);

		HttpRequestManager.getInstance().postMessageObject(MODIFY_USER_INFO_URL,params,handler,
				false, UserBean.class);
	}

	/**
	 * 获取所有企业信息
	 * @param mobileNumber
	 * @param handler
     */
	public static void getAllCompanyMain(String mobileNumber,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobileNumber);
		// The company list is read with postList as PaperBean items.
		HttpRequestManager.getInstance().postList(ALL_COMPANY_MAIN_URL,params,handler,
				 PaperBean.class);
	}

	/**
	 * 修改企业信息
	 * @param mobileNumber
	 * @param data
	 */
	public static void editAllCompanyMain(String mobileNumber,String data,Handler handler){
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", mobileNumber);
		// data is forwarded as one string in whatever form the caller built it.
		params.put("data", data);


		HttpRequestManager.getInstance().postMessageObject(EDIT_ALL_COMPANY_MAIN_URL,params,handler,
				false, UserBean.class);
	}

	public static void getShopList(int page,Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		// Only the page number is sent.
		params.put("p", page + "");

		HttpRequestManager.getInstance().postMessageList(SHOP_LIST_URL, params, handler,
				ShopBean.class);
	}


	public static void getShops(String uid,int page,Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		// uid is already a String, so appending an empty string leaves it unchanged, except that
		// null becomes the text null.
		params.put("id", uid + "");
		params.put("p", page + "");

		HttpRequestManager.getInstance().postMessageList(SHOPS_URL, params, handler,
				ShopInfoBean.class);
	}

	/**
	 * 订单列表
	 * @param status
	 * @param uid
	 * @param page
	 * @param handler
     */
	public static void getOrderList(int status,int uid,int page,Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("status", status + "");
		// The user id is sent under the key mid, not uid.
		params.put("mid", uid + "");
		params.put("p", page + "");

		HttpRequestManager.getInstance().postList(ORDER_LIST_URL, params, handler,
				OrderListBean.class);
	}

	/**
	 * 推荐商品
	 * @param username
	 * @param handler
     */
	public static void getRecommendScoreGoods(String username, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		// Uses postObject with true and RecommendBean, taking the username alone.
		HttpRequestManager.getInstance().postObject(RECOMMEND_SCORE_GOODS_URL, params, handler,
				true, RecommendBean.class);
	}

	/**
	 * 积分日志
	 * @param username
	 * @param page
	 * @param handler
     */
	public static void getScoreLog(String username,int page, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		params.put("p", page + "");
		// The score log and the convert log below share the same username and page parameters and
		// differ in endpoint and bean.
		HttpRequestManager.getInstance().postMessageList(SCORE_LOG_URL, params, handler,
				ScoreLogBean.class);
	}

	/**
	 * 兑换日志
	 * @param username
	 * @param page
	 * @param handler
     */
	public static void getScoreConvertLog(String username,int page, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		params.put("p", page + "");
		// Conversion history is read as FoodsOKBean entries.
		HttpRequestManager.getInstance().postMessageList(SCORE_CONVERT_LOG_URL, params, handler,
				FoodsOKBean.class);
	}

	/**
	 * 可兑换商品
	 * @param username
	 * @param page
	 * @param handler
     */
	public static void getAllScoreGoods(String username,int page, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		params.put("p", page + "");
		// Unlike the other paged queries, which call postList or postMessageList, this one calls
		// postObject with FoodsListBean.
		HttpRequestManager.getInstance().postObject(ALL_SCORE_GOODS_URL, params, handler,
				true, FoodsListBean.class);
	}


	/**
	 * 兑换商品
	 * @param username
	 * @param id
	 * @param address_id
	 * @param handler
     */
	public static void convertScoreGoods(String username,int id,int address_id, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		// id and address_id are ints turned into text, so 12 becomes "12".
		params.put("id", id+"");
		params.put("address_id", address_id+"");
		// sources is always 1.
		params.put("sources", "1");

		HttpRequestManager.getInstance().postObject(SCORE_CONVERT_GOODS_URL, params, handler,
				true, UserBean.class);
	}

	/**
	 * 获得默认地址
	 * @param username
	 * @param handler
     */
	public static void getDefaultAddress(String username, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		// The default address uses postObject, while getAllUserAddress reads the same
		// ReceivingAddressBean type through postList.
		HttpRequestManager.getInstance().postObject(DEFAULT_USER_ADDRESS_URL, params, handler,
				true, ReceivingAddressBean.class);
	}

	/**
	 * 所有地址
	 * @param username
	 * @param page
	 * @param handler
     */
	public static void getAllUserAddress(String username,int page, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		// Appending an empty string turns a null username into the text null rather than leaving a
		// null map value.
		params.put("username", username+"");
		params.put("p", page + "");
		HttpRequestManager.getInstance().postList(ALL_USER_ADDRESS_URL, params, handler,
				ReceivingAddressBean.class);
	}

	/**
	 * 增加地址
	 * @param username
	 * @param mobile
	 * @param province_id
	 * @param region_id
	 * @param address
	 * @param name
	 * @param status
	 * @param original
	 * @param handler
     */
	public static void addUserAddress(String username,String mobile,String province_id,String region_id,String address,String name,
									  String status,String original, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		// Every value gets an empty string appended, so any null argument is sent as the text
		// null.
		params.put("username", username+"");
		params.put("mobile", mobile+"");
		params.put("province_id", province_id+"");
		params.put("region_id", region_id+"");
		params.put("address", address+"");
		params.put("name", name+"");
		params.put("status", status+"");
		params.put("original", original+"");
		// Adding an address goes through postList with ReceivingAddressBean, the same call shape
		// as the address queries.
		HttpRequestManager.getInstance().postList(ADD_USER_ADDRESS_URL, params, handler,
				ReceivingAddressBean.class);
	}

	/**
	 * 修改地址
	 * @param username
	 * @param mobile
	 * @param province_id
	 * @param region_id
	 * @param address
	 * @param name
	 * @param status
	 * @param original
	 * @param id
	 * @param handler
     */
	public static void updateUserAddress(String username,String mobile,String province_id,String region_id,String address,String name,
										 String status,String original,String id, Handler handler) {
		// Same fields as addUserAddress plus id, posted to ADD_USER_ADDRESS_URL; the id key is the
		// only thing telling the two requests apart.
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username+"");
		params.put("mobile", mobile+"");
		params.put("province_id", province_id+"");
		params.put("region_id", region_id+"");
		params.put("address", address+"");
		params.put("name", name+"");
		params.put("status", status+"");
		params.put("original", original+"");
		params.put("id", id+"");
		HttpRequestManager.getInstance().postList(ADD_USER_ADDRESS_URL, params, handler,
				ReceivingAddressBean.class);
	}

	/**
	 * 删除地址
	 * @param username
	 * @param id
	 * @param handler
     */
	public static void deleteUserAddress(String username,String id, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username+"");
		params.put("id", id+"");
		// Deleting also uses postList with ReceivingAddressBean, passing only the username and the
		// address id.
		HttpRequestManager.getInstance().postList(DEL_USER_ADDRESS_URL, params, handler,
				ReceivingAddressBean.class);
	}

	/**
	 * 报价
	 * @param to_username
	 * @param handler
     */
	public static void getQuotation(String to_username, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		// The to_username argument is sent under the key username.
		params.put("username", to_username);
		HttpRequestManager.getInstance().postObject(QUOTATION_URL, params, handler,
				true, UrlBean.class);
	}

	/**
	 * username is the sender, and to_username goes under the key mobile. status is always 0, and
	 * content is not URL-encoded.
	 */
	public static void sendSmsRecord(String username,String to_username,String content, Handler handler) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", username);
		params.put("mobile", to_username);
		params.put("content", content);
		params.put("status", "0");
		// This is the only postObject call in the class that passes false.
		HttpRequestManager.getInstance().postObject(SMS_RECORD_URL, params, handler,
				false, UrlBean.class);
	}
}
