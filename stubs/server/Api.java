// Stand-in for the app's backend, for local runs and tests: the endpoints and their in-memory
// state. Catalogue data comes from seed.json; every reply is computed from the request and the
// state. Replies: {"status":10002,...} on success, another status (10001 failure, 10003 nothing
// there / no more, 10004 incomplete profile) with a text "message" otherwise. The payload goes in
// "data" or in "message", as the app's reader of each endpoint expects.

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

final class Api {

	static final int PAGE_SIZE = 10;
	static final String[] FORMATS = { "卷筒", "正度", "大度", "特规" };

	final Path seedFile;
	final Random random = new Random();

	// catalogue (from the seed)
	Map<String, Object> seed;
	Map<String, Object> version;
	List<Map<String, Object>> types, provinces, ads, traders, weekPrices, scoreGoods;
	final Map<Long, Map<String, Object>> typeById = new LinkedHashMap<>(), brandById = new LinkedHashMap<>(),
			regionById = new LinkedHashMap<>();

	// state
	final Map<String, User> users = new LinkedHashMap<>();
	final List<Offer> offers = new ArrayList<>();
	final List<Order> orders = new ArrayList<>();
	final List<Map<String, Object>> feedback = new ArrayList<>(), smsRecords = new ArrayList<>();
	final Map<String, String> codes = new LinkedHashMap<>();
	int nextMid, nextOfferId, nextOrderId, nextAddressId;

	static final class User {
		int mid;
		String user, psw, name = "", company = "", mode = "", address = "", trader = "", traderPhone = "";
		long provinceId, regionId;
		int score;
		long createTime = now();
		Map<String, Object> shop;
		final List<long[]> professions = new ArrayList<>(); // {pagetype_id, brand_id}
		final List<Address> addresses = new ArrayList<>();
		final List<Map<String, Object>> scoreLog = new ArrayList<>(), convertLog = new ArrayList<>();
	}

	static final class Offer {
		int id, count;
		String model; // product, purchase, activity
		User owner;
		long pageType, brandId, provinceId, regionId;
		String weight = "", format = "", rank = "", weightNum = "", weightUnit = "", price = "", desc = "",
				width = "", length = "", status = "0", content = "";
		long createTime = now();
		boolean quick;
		int voiceBytes;
	}

	static final class Order {
		int id;
		User buyer, seller;
		Offer offer;
		String num, unitPrice, content, status = "6";
		long createTime = now(), finishTime;
	}

	static final class Address {
		int id;
		long provinceId, regionId;
		String name, mobile, address, original, status;
	}

	Api(Path seedFile) throws Exception {
		this.seedFile = seedFile;
		load();
	}

	// ---------------------------------------------------------------- seed

	@SuppressWarnings("unchecked")
	synchronized void load() throws Exception {
		seed = (Map<String, Object>) Json.read(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
		version = new LinkedHashMap<>((Map<String, Object>) seed.get("version"));
		types = list(seed.get("types"));
		provinces = list(seed.get("provinces"));
		ads = list(seed.get("ads"));
		traders = list(seed.get("traders"));
		weekPrices = list(seed.get("week_prices"));
		scoreGoods = new ArrayList<>();
		for (Map<String, Object> g : list(seed.get("score_goods"))) scoreGoods.add(new LinkedHashMap<>(g));
		typeById.clear();
		brandById.clear();
		regionById.clear();
		for (Map<String, Object> t : types) {
			typeById.put(num(t.get("id")), t);
			for (Map<String, Object> b : list(t.get("brands"))) {
				b.put("parent", t.get("id"));
				brandById.put(num(b.get("id")), b);
			}
		}
		for (Map<String, Object> p : provinces) {
			regionById.put(num(p.get("region_id")), p);
			for (Map<String, Object> c : list(p.get("cities"))) {
				c.put("parent", p.get("region_id"));
				regionById.put(num(c.get("region_id")), c);
			}
		}
		users.clear();
		offers.clear();
		orders.clear();
		feedback.clear();
		smsRecords.clear();
		codes.clear();
		nextMid = nextOfferId = nextOrderId = nextAddressId = 1;
		for (Map<String, Object> u : list(seed.get("users"))) {
			User user = newUser(str(u.get("user_user")), encodePassword(str(u.get("password"))));
			user.name = str(u.get("user_name"));
			user.company = str(u.get("user_company"));
			user.mode = str(u.get("user_mode"));
			user.address = str(u.get("user_address"));
			user.provinceId = num(u.get("province_id"));
			user.regionId = num(u.get("region_id"));
			user.score = (int) num(u.get("score"));
			user.scoreLog.clear();
			user.scoreLog.add(scoreRow(0, 0, user.score));
			if (u.get("shop") != null) user.shop = (Map<String, Object>) u.get("shop");
			if (user.shop != null) user.professions.add(new long[] { num(user.shop.get("page_type")), 0 });
		}
		String[] models = { "products", "product", "purchases", "purchase", "activities", "activity" };
		int total = list(seed.get("products")).size() + list(seed.get("purchases")).size()
				+ list(seed.get("activities")).size();
		for (int m = 0; m < models.length; m += 2) {
			for (Map<String, Object> o : list(seed.get(models[m]))) {
				Offer offer = new Offer();
				offer.model = models[m + 1];
				offer.owner = users.get(str(o.get("owner")));
				offer.pageType = num(o.get("page_type"));
				offer.brandId = num(o.get("brand_id"));
				offer.weight = str(o.get("weight"));
				offer.format = str(o.get("format"));
				offer.rank = str(o.get("rank"));
				offer.weightNum = str(o.get("weight_num"));
				offer.weightUnit = str(o.get("weight_unit"));
				offer.price = str(o.get("price"));
				offer.desc = str(o.get("desc"));
				offer.regionId = num(o.get("region_id"));
				offer.provinceId = num(regionById.get(offer.regionId).get("parent"));
				offer.status = "1";
				offer.createTime = now() - 3600L * (total - nextOfferId + 1);
				offer.id = nextOfferId++;
				offers.add(offer);
			}
		}
	}

	User newUser(String phone, String psw) {
		User u = new User();
		u.mid = nextMid++;
		u.user = phone;
		u.psw = psw;
		if (!traders.isEmpty()) {
			Map<String, Object> t = traders.get((u.mid - 1) % traders.size());
			u.trader = str(t.get("name"));
			u.traderPhone = str(t.get("phone"));
		}
		u.score = (int) num(seed.get("new_user_score"));
		u.scoreLog.add(scoreRow(0, 0, u.score));
		users.put(phone, u);
		return u;
	}

	/**
	 * The app encodes passwords itself (utlis.PasswordEncoder) and sends the encoded form; the server
	 * encodes the one password sent in clear (Member/resetPassword's oldPaw) and the seed users'
	 * passwords the same way. Mirrors PasswordEncoder.encode: the MD5 of the UTF-8 bytes, as 32
	 * lower-case hex digits.
	 */
	static String encodePassword(String raw) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(raw.getBytes(StandardCharsets.UTF_8));
			StringBuilder b = new StringBuilder();
			for (byte x : d) b.append(String.format("%02x", x & 0xff));
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- routing

	synchronized Object call(PaperServer.Request req) {
		// /Api/<Controller>/<action>[/<key>/<value>...]
		String[] seg = req.path.replaceAll("^/+|/+$", "").split("/");
		if (seg.length < 3) return null;
		String key = (seg[1] + "/" + seg[2]).toLowerCase(Locale.ROOT);
		for (int i = 3; i + 1 < seg.length; i += 2) {
			req.params.putIfAbsent(seg[i], seg[i + 1]);
			req.pathParams = true;
		}
		switch (key) {
		case "user/sendcode": return sendCode(req);
		case "user/register": return register(req);
		case "user/login": return login(req);
		case "user/resetpassword": return resetPassword(req);
		case "member/resetpassword": return changePassword(req);
		case "member/getbaseinfo": return baseInfo(req);
		case "member/modifyuserinfo": return modifyUserInfo(req);
		case "member/modifycompanymain": return modifyCompanyMain(req);
		case "member/getallcompanymain": return allCompanyMain(req);
		case "member/editorallcompanymain": return editAllCompanyMain(req);
		case "public/getversioninfo": return ok(version);
		case "public/page_type": return ok(paperTypes());
		case "public/city": return ok(regions());
		case "public/getsecondcategory": return ok(idNames(types, "id", "name"));
		case "public/getbrandlist": return ok(brands(req.get("pid")));
		case "public/getprovinvelist": return ok(idNames(provinces, "region_id", "region_name"));
		case "public/getcitylist": return ok(cities(req.get("pid")));
		case "public/feedback": return feedBack(req);
		case "public/getpricefluctuation": return priceFluctuation(req);
		case "public/getweekenpricesearch": return weekPriceSearch(req);
		case "ad/getad": return data(adList());
		case "product/getproductlist": return publicList(req, "product");
		case "purchase/getpurchaselist": return publicList(req, "purchase");
		case "activity/getactivitylist": return publicList(req, "activity");
		case "product/getproductdetail": return detail(req, "product");
		case "purchase/getpurchasedetail": return detail(req, "purchase");
		case "activity/getactivitydetail": return detail(req, "activity");
		case "product/addbuyinfo": return addBuy(req, "product");
		case "activity/addbuyinfo": return addBuy(req, "activity");
		case "purchase/addprovideinfo": return addBuy(req, "purchase");
		case "product/releasestockinfo": return release(req, "product");
		case "purchase/releasepurchaseinfo": return release(req, "purchase");
		case "activity/releaseactivityinfo": return release(req, "activity");
		case "member/quickrelease": return quickRelease(req);
		case "product/getshoplist": return shopList(req);
		case "product/shops": return shopGoods(req);
		case "member/getmemberproductlist": return memberProducts(req);
		case "member/getmypurchasecount": return purchaseCount(req);
		case "purchase/showpurchaselist": return matchingSuppliers(req);
		case "neworder/getorderlist": return orderList(req);
		case "member/getalluseraddress": return addressList(req);
		case "member/adduseraddress": return saveAddress(req);
		case "member/deluseraddress": return deleteAddress(req);
		case "member/getdefaultuseraddress": return defaultAddress(req);
		case "member/getallscoregoods": return scoreGoodsList(req);
		case "member/getrecommenscoregoods": return recommendGoods(req);
		case "member/getscorelog": return scoreLog(req);
		case "member/getscoreconvertlog": return convertLog(req);
		case "member/scoreconvertgoods": return convertGoods(req);
		case "member/quotation": return quotation(req);
		case "member/smsrecord": return smsRecord(req);
		default: return null;
		}
	}

	// ---------------------------------------------------------------- replies

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** Success with the payload in "message". */
	static Map<String, Object> ok(Object message) {
		return obj("status", 10002, "message", message);
	}

	/** Success with the payload in "data". */
	static Map<String, Object> data(Object data) {
		return obj("status", 10002, "message", "获取成功", "data", data);
	}

	static Map<String, Object> fail(int status, String message) {
		return obj("status", status, "message", message);
	}

	/** A list reply: live callers read "data"; the legacy path form reads "message", 10003 when empty. */
	static Map<String, Object> listReply(PaperServer.Request req, List<?> page) {
		if (!req.pathParams) return data(page);
		return page.isEmpty() ? fail(10003, "没有更多数据了") : ok(page);
	}

	static <T> List<T> page(List<T> all, PaperServer.Request req) {
		int p = Math.max(1, (int) num(req.get("p")));
		int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
	}

	User user(PaperServer.Request req) {
		return users.get(req.get("username"));
	}

	static Map<String, Object> noUser() {
		return fail(10001, "用户不存在，请先登录");
	}

	// ---------------------------------------------------------------- account

	Object sendCode(PaperServer.Request req) {
		String phone = req.get("username");
		if (!phone.matches("1\\d{10}")) return fail(10001, "请输入正确的手机号");
		boolean registered = users.containsKey(phone);
		if ("1".equals(req.get("check")) && registered) return fail(10001, "该手机号已注册");
		if ("0".equals(req.get("check")) && !registered) return fail(10001, "该手机号未注册");
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, code);
		return data(obj("code", code));
	}

	Object register(PaperServer.Request req) {
		String phone = req.get("username");
		if (users.containsKey(phone)) return fail(10001, "该手机号已注册");
		if (req.get("code").isEmpty() || !req.get("code").equals(codes.get(phone))) return fail(10001, "验证码错误");
		if (req.get("password").isEmpty()) return fail(10001, "请输入密码");
		codes.remove(phone);
		newUser(phone, req.get("password"));
		return ok("注册成功");
	}

	Object login(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return fail(10001, "该用户不存在");
		if (!u.psw.equals(req.get("password"))) return fail(10001, "密码错误");
		return data(userJson(u));
	}

	Object resetPassword(PaperServer.Request req) {
		String phone = req.get("username");
		User u = users.get(phone);
		if (u == null) return fail(10001, "该手机号未注册");
		if (req.get("code").isEmpty() || !req.get("code").equals(codes.get(phone))) return fail(10001, "验证码错误");
		if (req.get("password").isEmpty() || !req.get("password").equals(req.get("confirm")))
			return fail(10001, "两次输入的密码不一致");
		codes.remove(phone);
		u.psw = req.get("password");
		return ok("密码重置成功");
	}

	Object changePassword(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		if (!u.psw.equals(encodePassword(req.get("oldPaw")))) return fail(10001, "原密码错误");
		if (req.get("password").isEmpty()) return fail(10001, "请输入新密码");
		u.psw = req.get("password");
		return ok("密码修改成功");
	}

	Object baseInfo(PaperServer.Request req) {
		User u = user(req);
		return u == null ? noUser() : ok(userJson(u));
	}

	Object modifyUserInfo(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		String value = req.get("value");
		switch (req.get("field")) {
		case "user_company": u.company = value; break;
		case "user_name": u.name = value; break;
		case "user_mode": u.mode = value; break;
		case "address":
			// live: province_id / city_id hold the names; legacy: ids, and the street in user_address
			long province = region(req.get("province_id"), 0);
			long city = region(req.get("city_id"), province);
			if (province == 0 && city == 0 && req.get("user_address").isEmpty()) return fail(10001, "请选择地区");
			if (province != 0) u.provinceId = province;
			if (city != 0) u.regionId = city;
			if (!req.get("user_address").isEmpty()) u.address = req.get("user_address");
			break;
		default:
			return fail(10001, "修改的字段不存在");
		}
		return ok("修改成功");
	}

	/** A region given by id or by name (a city is looked up under the given province first). */
	long region(String idOrName, long parent) {
		if (idOrName.isEmpty()) return 0;
		if (idOrName.matches("\\d+")) return regionById.containsKey(Long.parseLong(idOrName)) ? Long.parseLong(idOrName) : 0;
		String name = stripSuffix(idOrName);
		long found = 0;
		for (Map.Entry<Long, Map<String, Object>> e : regionById.entrySet()) {
			if (!stripSuffix(str(e.getValue().get("region_name"))).equals(name)) continue;
			if (parent == 0 || num(e.getValue().get("parent")) == parent) return e.getKey();
			if (found == 0) found = e.getKey();
		}
		return found;
	}

	static String stripSuffix(String name) {
		return name.trim().replaceAll("(省|市)$", "");
	}

	Object modifyCompanyMain(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		long type = num(req.get("page_type")), brand = num(req.get("brand_id"));
		if (!typeById.containsKey(type)) return fail(10001, "请选择纸种");
		u.professions.clear();
		u.professions.add(new long[] { type, brandById.containsKey(brand) ? brand : 0 });
		return ok("修改成功");
	}

	Object allCompanyMain(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		List<Object> list = new ArrayList<>();
		for (long[] p : u.professions) list.add(profession(p));
		return data(list);
	}

	Object editAllCompanyMain(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		List<long[]> parsed = new ArrayList<>();
		try {
			// {"data":[{"pagetype_id":"3","brand_id":"7"}, ...]} (utlis.PaperJsonBuilder)
			for (Map<String, Object> item : list(((Map<?, ?>) Json.read(req.get("data"))).get("data"))) {
				long type = num(item.get("pagetype_id")), brand = num(item.get("brand_id"));
				if (!typeById.containsKey(type)) return fail(10001, "纸种不存在");
				parsed.add(new long[] { type, brandById.containsKey(brand) ? brand : 0 });
			}
		} catch (RuntimeException e) {
			return fail(10001, "数据格式错误");
		}
		if (parsed.isEmpty()) return fail(10001, "请至少选择一个主营产品");
		u.professions.clear();
		u.professions.addAll(parsed);
		return ok("修改成功");
	}

	Map<String, Object> profession(long[] p) {
		return obj("pagetype_id", p[0], "brand_id", p[1], "pagetypename", typeName(p[0]), "brandname", brandName(p[1]));
	}

	Map<String, Object> userJson(User u) {
		List<String> main = new ArrayList<>();
		for (long[] p : u.professions) main.add(brandName(p[1]) + typeName(p[0]));
		Map<String, Object> prof = u.professions.isEmpty() ? profession(new long[] { 0, 0 }) : profession(u.professions.get(0));
		return obj("mid", u.mid, "user_name", u.name, "user_user", u.user, "user_psw", u.psw,
				"user_company", u.company, "user_mode", u.mode, "user_follow", "0", "is_reg", "1",
				"user_kftel", u.traderPhone, "user_province", idText(u.provinceId), "user_region", idText(u.regionId),
				"user_address", u.address, "main", String.join(",", main), "trader", u.trader,
				"trader_phone", u.traderPhone, "province", regionName(u.provinceId), "city", regionName(u.regionId),
				"provinceCityName", regionName(u.provinceId) + regionName(u.regionId), "score", u.score,
				"create_time", String.valueOf(u.createTime), "userProfessionList", prof);
	}

	// ---------------------------------------------------------------- catalogue

	List<Object> paperTypes() {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> t : types) {
			List<Object> child = new ArrayList<>();
			for (Map<String, Object> b : list(t.get("brands")))
				child.add(obj("id", b.get("id"), "parenttwo_id", t.get("id"), "name", b.get("name")));
			out.add(obj("id", t.get("id"), "name", t.get("name"), "child", child));
		}
		return out;
	}

	List<Object> regions() {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> p : provinces) {
			List<Object> child = new ArrayList<>();
			for (Map<String, Object> c : list(p.get("cities")))
				child.add(obj("region_id", c.get("region_id"), "parent_id", p.get("region_id"),
						"region_name", c.get("region_name"), "pinyin", c.get("pinyin")));
			out.add(obj("region_id", p.get("region_id"), "region_name", p.get("region_name"),
					"pinyin", p.get("pinyin"), "child", child));
		}
		return out;
	}

	/** The legacy spinner lists: {id, name} or {region_id, region_name} (json.ConstantlyJson). */
	static List<Object> idNames(List<Map<String, Object>> items, String id, String name) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> i : items) out.add(obj(id, i.get(id), name, i.get(name)));
		return out;
	}

	List<Object> brands(String pid) {
		Map<String, Object> t = typeById.get(num(pid));
		return t == null ? new ArrayList<>() : idNames(list(t.get("brands")), "id", "name");
	}

	List<Object> cities(String pid) {
		Map<String, Object> p = regionById.get(num(pid));
		return p == null ? new ArrayList<>() : idNames(list(p.get("cities")), "region_id", "region_name");
	}

	List<Object> adList() {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> a : ads)
			out.add(obj("id", a.get("id"), "title", a.get("title"), "img", a.get("img"), "url", a.get("url"),
					"is_activity", a.get("is_activity")));
		return out;
	}

	String typeName(long id) {
		Map<String, Object> t = typeById.get(id);
		return t == null ? "" : str(t.get("name"));
	}

	String brandName(long id) {
		Map<String, Object> b = brandById.get(id);
		return b == null ? "" : str(b.get("name"));
	}

	String regionName(long id) {
		Map<String, Object> r = regionById.get(id);
		return r == null ? "" : str(r.get("region_name"));
	}

	Object feedBack(PaperServer.Request req) {
		if (req.get("content").isEmpty()) return fail(10001, "请输入反馈内容");
		feedback.add(obj("type", req.get("type"), "content", req.get("content"), "username", req.get("username"),
				"create_time", dateTime(now())));
		return ok("提交成功，感谢您的反馈");
	}

	Map<String, Object> weekPriceJson(Map<String, Object> w, int index) {
		long type = num(w.get("page_type")), brand = num(w.get("brand"));
		return obj("id", index + 1, "page_type", type, "pagername", typeName(type), "brand", brand,
				"brandname", brandName(brand), "price", decimal(str(w.get("price"))),
				"fluctuate_status", w.get("fluctuate_status"), "create_time", date(now()));
	}

	Object priceFluctuation(PaperServer.Request req) {
		List<Object> rows = new ArrayList<>();
		for (int i = 0; i < weekPrices.size(); i++)
			if (num(weekPrices.get(i).get("page_type")) == num(req.get("status"))) rows.add(weekPriceJson(weekPrices.get(i), i));
		return ok(page(rows, req));
	}

	Object weekPriceSearch(PaperServer.Request req) {
		if (req.get("page_type").isEmpty() || req.get("brand").isEmpty()) return fail(10003, "请选择纸种和品牌");
		for (int i = 0; i < weekPrices.size(); i++) {
			Map<String, Object> w = weekPrices.get(i);
			if (num(w.get("page_type")) == num(req.get("page_type")) && num(w.get("brand")) == num(req.get("brand")))
				return ok(weekPriceJson(w, i));
		}
		return fail(10003, "暂无该品牌的价格信息");
	}

	// ---------------------------------------------------------------- offers

	Map<String, Object> offerJson(Offer o) {
		User u = o.owner;
		double left = number(o.weightNum);
		return obj("id", o.id, "model", o.model, "page_type", idText(o.pageType), "brand_id", idText(o.brandId),
				"type_name", o.quick ? "快速发布" : typeName(o.pageType), "brand_name", brandName(o.brandId),
				"weight", o.weight, "format", o.format, "rank", o.rank, "province_id", idText(o.provinceId),
				"region_id", idText(o.regionId), "province", regionName(o.provinceId), "city", regionName(o.regionId),
				"weight_num", decimal(o.weightNum), "weight_unit", o.weightUnit, "price", decimal(o.price),
				"desc", o.desc, "width", o.width, "length", o.length, "mid", u.mid, "user_user", u.user,
				"user_name", u.name, "user_company", u.company, "user_address", u.address,
				"telephone", u.traderPhone, "serial_number", serial(o), "status", o.status, "is_check", o.status,
				"count", String.valueOf(o.count), "is_sold", "activity".equals(o.model) && left <= 0 ? 1 : 0,
				"create_time", String.valueOf(o.createTime));
	}

	static String serial(Offer o) {
		String prefix = "product".equals(o.model) ? "XH" : "purchase".equals(o.model) ? "CG" : "TJ";
		return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date(o.createTime * 1000)) + String.format("%05d", o.id);
	}

	List<Offer> offers(Predicate<Offer> test) {
		List<Offer> out = new ArrayList<>();
		for (Offer o : offers) if (test.test(o)) out.add(o);
		Collections.reverse(out); // newest first
		return out;
	}

	List<Object> json(List<Offer> list) {
		List<Object> out = new ArrayList<>();
		for (Offer o : list) out.add(offerJson(o));
		return out;
	}

	Offer offer(String id, String model) {
		for (Offer o : offers) if (String.valueOf(o.id).equals(id) && o.model.equals(model)) return o;
		return null;
	}

	/** Stock goods, purchase requests, special-price items: filtered by city, type, brand and format. */
	Object publicList(PaperServer.Request req, String model) {
		String city = twice(req.get("city")).equals("城市") ? "" : stripSuffix(twice(req.get("city")));
		long type = num(req.get("page_type")), brand = num(req.get("brand_id"));
		String format = formatLabel(req.get("format"));
		List<Offer> list = offers(o -> o.model.equals(model)
				&& (city.isEmpty() || stripSuffix(regionName(o.regionId)).equals(city))
				&& (type == 0 || o.pageType == type) && (brand == 0 || o.brandId == brand)
				&& (format.isEmpty() || o.format.equals(format)));
		return listReply(req, json(page(list, req)));
	}

	/** The format filter comes as a code 0..3 or as the label itself; anything else is no filter. */
	static String formatLabel(String f) {
		if (f.matches("[0-3]")) return FORMATS[Integer.parseInt(f)];
		for (String label : FORMATS) if (label.equals(f)) return f;
		return "";
	}

	Object detail(PaperServer.Request req, String model) {
		Offer o = offer(req.get("id"), model);
		return o == null ? fail(10003, "信息不存在") : ok(offerJson(o));
	}

	/** A buy (stock or special-price item) or a quote (a purchase request): recorded as an order. */
	Object addBuy(PaperServer.Request req, String model) {
		User u = user(req);
		if (u == null) return noUser();
		Offer o = offer(req.get("pid"), model);
		if (o == null) return fail(10001, "信息不存在");
		double n = number(req.get("num"));
		if (!(n > 0)) return fail(10001, "请输入正确的数量");
		if ("activity".equals(model)) {
			double left = number(o.weightNum);
			if (left <= 0) return fail(10001, "该商品已售罄");
			if (n > left) return fail(10001, "库存不足");
			o.weightNum = plain(left - n);
		}
		Order order = new Order();
		order.id = nextOrderId++;
		order.offer = o;
		order.num = req.get("num");
		order.content = twice(req.get("content"));
		if ("purchase".equals(model)) {
			order.buyer = o.owner;
			order.seller = u;
			order.unitPrice = req.get("price").isEmpty() ? o.price : req.get("price");
			o.count++;
		} else {
			order.buyer = u;
			order.seller = o.owner;
			order.unitPrice = o.price;
		}
		orders.add(order);
		return ok("purchase".equals(model) ? "报价成功，请等待交易员与您联系" : "提交成功，请等待交易员与您联系");
	}

	Object release(PaperServer.Request req, String model) {
		User u = user(req);
		if (u == null) return noUser();
		if (req.get("page_type").isEmpty() || req.get("brand_id").isEmpty() || req.get("weight_num").isEmpty()
				|| req.get("price").isEmpty())
			return fail(10003, "请将信息填写完整");
		Offer o = new Offer();
		o.model = model;
		o.owner = u;
		o.pageType = num(req.get("page_type"));
		o.brandId = num(req.get("brand_id"));
		o.provinceId = region(req.get("province_id"), 0);
		o.regionId = region(req.get("region_id"), o.provinceId);
		o.weight = req.get("weight");
		o.format = req.get("format");
		o.rank = req.get("rank");
		o.weightUnit = req.get("weight_unit");
		o.weightNum = req.get("weight_num");
		o.price = req.get("price");
		o.desc = req.get("desc");
		o.width = req.get("width");
		o.length = req.get("length");
		o.id = nextOfferId++;
		offers.add(o);
		return ok("发布成功");
	}

	/** Text and/or a voice recording: kept as a purchase request of the user, to be worked out by a trader. */
	Object quickRelease(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		String content = req.get("content");
		Integer voice = req.files.get("voice");
		if (content.isEmpty() && voice == null) return fail(10001, "发布内容不能为空");
		Offer o = new Offer();
		o.model = "purchase";
		o.quick = true;
		o.owner = u;
		o.provinceId = u.provinceId;
		o.regionId = u.regionId;
		o.content = content;
		o.voiceBytes = voice == null ? 0 : voice;
		o.desc = content.isEmpty() ? "[语音]" : voice == null ? content : content + " [语音]";
		o.id = nextOfferId++;
		offers.add(o);
		return ok("提交成功");
	}

	Object memberProducts(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		String model = req.get("model").isEmpty() ? "product" : req.get("model");
		String status = req.get("status");
		List<Offer> list = offers(o -> o.owner == u && o.model.equals(model)
				&& (status.isEmpty() || !"purchase".equals(model) || o.status.equals(status)));
		return listReply(req, json(page(list, req)));
	}

	/** Legacy counters of my purchase requests: status0 unchecked (0), status2 matching (1), status6 distorted (3), status5 done (4). */
	Object purchaseCount(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		String[][] keys = { { "status0", "0" }, { "status2", "1" }, { "status6", "3" }, { "status5", "4" } };
		Map<String, Object> counts = new LinkedHashMap<>();
		for (String[] k : keys)
			counts.put(k[0], String.valueOf(offers(o -> o.owner == u && o.model.equals("purchase") && o.status.equals(k[1])).size()));
		return ok(counts);
	}

	/**
	 * Suppliers for a purchase request: stock goods of the same type and brand (and weight/format when
	 * given); 10003 when there are none (the legacy screens' "no data" toast, the live one's empty view).
	 */
	Object matchingSuppliers(PaperServer.Request req) {
		long type = num(req.get("page_type")), brand = num(req.get("brand_id"));
		String format = formatLabel(req.get("format")), weight = req.get("weight");
		List<Offer> list = offers(o -> o.model.equals("product") && o.pageType == type && o.brandId == brand
				&& (format.isEmpty() || o.format.equals(format))
				&& (weight.isEmpty() || weight.equals("null") || o.weight.equals(weight)));
		List<Object> page = json(page(list, req));
		return page.isEmpty() ? fail(10003, "没有更多数据了") : ok(page);
	}

	// ---------------------------------------------------------------- shops

	Object shopList(PaperServer.Request req) {
		List<User> shops = new ArrayList<>();
		for (User u : users.values()) if (u.shop != null) shops.add(u);
		shops.sort((a, b) -> str(b.shop.get("vip_sort")).compareTo(str(a.shop.get("vip_sort"))));
		List<Object> out = new ArrayList<>();
		for (User u : page(shops, req)) {
			long type = num(u.shop.get("page_type"));
			out.add(obj("mid", String.valueOf(u.mid), "status", "1", "page_type", idText(type), "type_name", typeName(type),
					"province", regionName(u.provinceId), "city", regionName(u.regionId), "user_company", u.company,
					"user_user", u.user, "user_mode", u.mode, "user_follow", "0", "vip_sort", str(u.shop.get("vip_sort")),
					"user_name", u.name, "user_check", str(u.shop.get("user_check")), "user_address", u.address,
					"turn_img", str(u.shop.get("turn_img")), "license_status", str(u.shop.get("license_status")),
					"modify_time", String.valueOf(u.createTime), "create_time", String.valueOf(u.createTime)));
		}
		return ok(out);
	}

	/** A shop's stock goods; here page_type and brand_id carry the display names. */
	Object shopGoods(PaperServer.Request req) {
		List<Object> out = new ArrayList<>();
		for (Offer o : page(offers(o -> o.model.equals("product") && String.valueOf(o.owner.mid).equals(req.get("id"))), req)) {
			Map<String, Object> m = offerJson(o);
			m.put("page_type", typeName(o.pageType));
			m.put("brand_id", brandName(o.brandId));
			out.add(m);
		}
		return ok(out);
	}

	// ---------------------------------------------------------------- orders

	Object orderList(PaperServer.Request req) {
		long mid = num(req.get("mid"));
		String status = req.get("status");
		List<Order> mine = new ArrayList<>();
		for (Order o : orders)
			if ((o.buyer.mid == mid || o.seller.mid == mid) && (status.isEmpty() || o.status.equals(status))) mine.add(0, o);
		List<Object> out = new ArrayList<>();
		for (Order o : page(mine, req)) {
			User s = o.seller;
			// the goods of the order: the offer with the amount and unit price ordered
			Map<String, Object> goods = offerJson(o.offer);
			goods.put("weight_num", decimal(o.num));
			goods.put("price", decimal(o.unitPrice));
			out.add(obj("order", obj("id", o.id, "order_sn", "PT" + date(o.createTime).replace("-", "") + String.format("%05d", o.id),
					"price", decimal(plain(number(o.num) * number(o.unitPrice))), "buy_id", o.buyer.mid, "sell_id", s.mid,
					"content", o.content, "create_time", String.valueOf(o.createTime), "status", o.status,
					"second_check_time", o.finishTime == 0 ? "" : String.valueOf(o.finishTime)),
					"sell_info", obj("mid", s.mid, "user_name", s.name, "user_user", s.user, "user_company", s.company,
							"user_mode", s.mode, "user_follow", "0", "is_reg", "1", "user_kftel", s.traderPhone,
							"user_province", idText(s.provinceId), "user_region", idText(s.regionId),
							"user_first_time", String.valueOf(s.createTime), "user_first_kfid", "", "user_address", s.address),
					"goods", List.of(goods)));
		}
		return data(out);
	}

	// ---------------------------------------------------------------- addresses

	Map<String, Object> addressJson(Address a) {
		return obj("id", a.id, "name", a.name, "mobile", a.mobile, "province_id", idText(a.provinceId),
				"region_id", idText(a.regionId), "province_name", regionName(a.provinceId), "region_name", regionName(a.regionId),
				"address", a.address, "status", a.status, "original", a.original);
	}

	Object addressList(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		List<Object> out = new ArrayList<>();
		for (Address a : page(u.addresses, req)) out.add(addressJson(a));
		return data(out);
	}

	/** Adds an address, or updates the one named by id; "status" 1 makes it the only default. */
	Object saveAddress(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		if (req.get("name").isEmpty() || req.get("mobile").isEmpty() || req.get("address").isEmpty())
			return fail(10001, "请将收货信息填写完整");
		Address a;
		if (!req.get("id").isEmpty() && !req.get("id").equals("null")) {
			a = address(u, req.get("id"));
			if (a == null) return fail(10001, "地址不存在");
		} else {
			a = new Address();
			a.id = nextAddressId++;
			u.addresses.add(a);
		}
		a.name = req.get("name");
		a.mobile = req.get("mobile");
		a.provinceId = region(req.get("province_id"), 0);
		a.regionId = region(req.get("region_id"), a.provinceId);
		a.address = req.get("address");
		a.original = req.get("original").equals("null") ? "" : req.get("original");
		a.status = "1".equals(req.get("status")) ? "1" : "0";
		if (a.status.equals("1")) for (Address x : u.addresses) if (x != a) x.status = "0";
		return ok(req.get("id").isEmpty() ? "添加成功" : "修改成功");
	}

	static Address address(User u, String id) {
		for (Address a : u.addresses) if (String.valueOf(a.id).equals(id)) return a;
		return null;
	}

	Object deleteAddress(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		boolean removed = u.addresses.removeIf(a -> String.valueOf(a.id).equals(req.get("id")));
		return removed ? ok("删除成功") : fail(10001, "地址不存在");
	}

	Object defaultAddress(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		for (Address a : u.addresses) if (a.status.equals("1")) return data(addressJson(a));
		return fail(10003, "您还没有默认收货地址，请先添加");
	}

	// ---------------------------------------------------------------- points

	Map<String, Object> goodJson(Map<String, Object> g) {
		return obj("id", g.get("id"), "name", g.get("name"), "img", g.get("img"), "score", g.get("score"), "num", g.get("num"));
	}

	Object scoreGoodsList(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		List<Object> goods = new ArrayList<>();
		for (Map<String, Object> g : page(scoreGoods, req)) goods.add(goodJson(g));
		return data(obj("score", u.score, "data", goods));
	}

	Object recommendGoods(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		Map<String, Object> out = obj("score", u.score);
		for (Map<String, Object> g : scoreGoods)
			if (num(g.get("recommend")) == 1 && num(g.get("num")) > 0) {
				out.put("data", goodJson(g));
				break;
			}
		return data(out);
	}

	static Map<String, Object> scoreRow(int type, int status, int score) {
		return obj("type", type, "status", status, "score", score, "create_time", dateTime(now()));
	}

	Object scoreLog(PaperServer.Request req) {
		User u = user(req);
		return u == null ? noUser() : ok(newestFirst(u.scoreLog, req));
	}

	Object convertLog(PaperServer.Request req) {
		User u = user(req);
		return u == null ? noUser() : ok(newestFirst(u.convertLog, req));
	}

	/** One page of a log, the newest row first. */
	static List<Map<String, Object>> newestFirst(List<Map<String, Object>> log, PaperServer.Request req) {
		List<Map<String, Object>> rows = new ArrayList<>(log);
		Collections.reverse(rows);
		return page(rows, req);
	}

	Object convertGoods(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		Map<String, Object> good = null;
		for (Map<String, Object> g : scoreGoods) if (String.valueOf(g.get("id")).equals(req.get("id"))) good = g;
		if (good == null) return fail(10001, "商品不存在");
		Address address = address(u, req.get("address_id"));
		if (address == null) return fail(10001, "请选择收货地址");
		int cost = (int) num(good.get("score"));
		if (num(good.get("num")) <= 0) return fail(10001, "库存不足");
		if (u.score < cost) return fail(10001, "积分不足");
		u.score -= cost;
		good.put("num", num(good.get("num")) - 1);
		u.scoreLog.add(scoreRow(5, 1, cost));
		u.convertLog.add(obj("id", u.convertLog.size() + 1, "goods_id", good.get("id"), "name", good.get("name"),
				"img", good.get("img"), "score", cost, "convert_time", dateTime(now()), "status", 0,
				"province_name", regionName(address.provinceId), "region_name", regionName(address.regionId),
				"address", address.address, "address_name", address.name, "address_mobile", address.mobile,
				"sources", req.get("sources")));
		return ok("兑换成功");
	}

	// ---------------------------------------------------------------- person center extras

	/** 10004 when the profile lacks company, name or main product; 10003 when there are no stock goods. */
	Object quotation(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		if (u.company.isEmpty() || u.name.isEmpty() || u.professions.isEmpty())
			return fail(10004, "您未完善商户信息");
		if (offers(o -> o.owner == u && o.model.equals("product")).isEmpty()) return fail(10003, "您暂无报价信息");
		return data(obj("url", "Wap/Quotation/index/mid/" + u.mid));
	}

	Object smsRecord(PaperServer.Request req) {
		User u = user(req);
		if (u == null) return noUser();
		if (req.get("mobile").isEmpty()) return fail(10001, "请选择联系人");
		smsRecords.add(obj("username", u.user, "mobile", req.get("mobile"), "content", req.get("content"),
				"status", req.get("status"), "create_time", dateTime(now())));
		return ok("发送成功");
	}

	// ---------------------------------------------------------------- pages and admin

	/** HTML for any other GET: the quotation page of a user, the points rules, or a plain page. */
	synchronized String page(PaperServer.Request req) {
		String lower = req.path.toLowerCase(Locale.ROOT);
		StringBuilder body = new StringBuilder();
		String title = "纸业交易";
		java.util.regex.Matcher q = java.util.regex.Pattern.compile("/wap/quotation/index/mid/(\\d+)").matcher(lower);
		if (q.find()) {
			int mid = Integer.parseInt(q.group(1));
			title = "我的报价";
			body.append("<table border=1><tr><th>纸种</th><th>品牌</th><th>克重</th><th>规格</th><th>数量</th><th>价格</th></tr>");
			for (Offer o : offers(o -> o.owner.mid == mid && o.model.equals("product")))
				body.append("<tr><td>").append(html(typeName(o.pageType))).append("</td><td>").append(html(brandName(o.brandId)))
						.append("</td><td>").append(html(o.weight)).append("</td><td>").append(html(o.format)).append("</td><td>")
						.append(html(decimal(o.weightNum) + o.weightUnit)).append("</td><td>").append(html(decimal(o.price)))
						.append("</td></tr>");
			body.append("</table>");
		} else if (lower.contains("scoreconvert")) {
			title = "积分规则";
			body.append("<p>注册、登录、发布现货或采购、成功撮合、完善资料和参加活动可获得积分；积分可在积分商城兑换商品。</p>");
		} else {
			for (Map<String, Object> a : ads)
				if (!str(a.get("url")).isEmpty() && lower.contains(str(a.get("url")).replaceFirst("^https?://[^/]+", "").toLowerCase(Locale.ROOT)))
					title = str(a.get("title"));
			body.append("<p>").append(html(req.path)).append("</p>");
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h3>"
				+ html(title) + "</h3>" + body + "</body></html>";
	}

	/**
	 * Test hooks: version (set version_num, statics, version_val, relatively_time,
	 * version_introduction; replies the version), offer (id, status: a trader's review of an offer),
	 * order (id, status: an order's progress), reset (back to the seed), state (everything the
	 * server holds, for checks).
	 */
	synchronized Object admin(String what, PaperServer.Request req) throws Exception {
		switch (what.replaceAll("/+$", "")) {
		case "ping":
			return ok("pong");
		case "version":
			for (String k : new String[] { "version_num", "statics" })
				if (!req.get(k).isEmpty()) version.put(k, num(req.get(k)));
			for (String k : new String[] { "version_val", "relatively_time", "version_introduction" })
				if (req.params.containsKey(k)) version.put(k, req.get(k));
			return ok(version);
		case "offer":
			// a trader's review: sets the status of an offer (0 unchecked, 1 matching, 3 distorted, 4 done)
			for (Offer o : offers)
				if (String.valueOf(o.id).equals(req.get("id"))) {
					o.status = req.get("status");
					return ok(offerJson(o));
				}
			return fail(10003, "信息不存在");
		case "order":
			// an order's progress: sets its status (6 unpaid, 7 paid, 8 shipped, 4 done)
			for (Order o : orders)
				if (String.valueOf(o.id).equals(req.get("id"))) {
					o.status = req.get("status");
					o.finishTime = o.status.equals("4") ? now() : 0;
					return ok("修改成功");
				}
			return fail(10003, "订单不存在");
		case "reset":
			load();
			return ok("reset");
		case "state":
			List<Object> us = new ArrayList<>();
			for (User u : users.values()) {
				Map<String, Object> m = userJson(u);
				List<Object> addresses = new ArrayList<>();
				for (Address a : u.addresses) addresses.add(addressJson(a));
				List<Object> professions = new ArrayList<>();
				for (long[] p : u.professions) professions.add(profession(p));
				m.put("professions", professions);
				m.put("addresses", addresses);
				m.put("score_log", u.scoreLog);
				m.put("convert_log", u.convertLog);
				us.add(m);
			}
			List<Object> os = new ArrayList<>();
			for (Offer o : offers) {
				Map<String, Object> m = offerJson(o);
				m.put("quick", o.quick);
				m.put("content", o.content);
				m.put("voice_bytes", o.voiceBytes);
				os.add(m);
			}
			List<Object> ords = new ArrayList<>();
			for (Order o : orders)
				ords.add(obj("id", o.id, "pid", o.offer.id, "model", o.offer.model, "buyer", o.buyer.user,
						"seller", o.seller.user, "num", o.num, "price", o.unitPrice, "content", o.content, "status", o.status));
			return ok(obj("version", version, "users", us, "offers", os, "orders", ords, "feedback", feedback,
					"sms", smsRecords, "codes", codes, "score_goods", scoreGoods));
		default:
			return fail(10001, "unknown admin path; use ping, version, offer, order, reset or state");
		}
	}

	// ---------------------------------------------------------------- small helpers

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> list(Object o) {
		return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
	}

	static String str(Object o) {
		return o == null ? "" : o.toString();
	}

	/** A whole number from a seed value or a parameter; 0 when there is none. */
	static long num(Object o) {
		if (o instanceof Number) return ((Number) o).longValue();
		try {
			return (long) Double.parseDouble(str(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static double number(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Numbers go out with two decimals, as the backend's decimal columns ("5200.00"). */
	static String decimal(String s) {
		return String.format(Locale.ROOT, "%.2f", number(s));
	}

	static String plain(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	static String idText(long id) {
		return id == 0 ? "" : String.valueOf(id);
	}

	/** The client URL-encodes some values before the form encoding: decode the second layer too. */
	static String twice(String s) {
		return s.contains("%") || s.contains("+") ? PaperServer.Request.decode(s, true) : s;
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String dateTime(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
	}

	static String date(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}

	static String html(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
