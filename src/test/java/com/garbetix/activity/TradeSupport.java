package com.garbetix.activity;

import android.content.Intent;

import com.garbetix.ServerSupport;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Offers, filter extras and server look-ups shared by the trading screens' tests. */
final class TradeSupport {

	private TradeSupport() {
	}

	/** Filter extras as the filter screens pass them on. */
	static Intent filters(Class<?> screen, int type, String typeName, int brand, String brandName, String format) {
		PaperTyprBean t = new PaperTyprBean();
		t.setId(type);
		t.setName(typeName);
		PaperBrandBean b = new PaperBrandBean();
		b.setId(brand);
		b.setName(brandName);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PaperTyprBean", t)
				.putExtra("PaperBrandBean", b).putExtra("format", format);
	}

	/** An offer released on the server ("Purchase/releasePurchaseInfo"...) by the user (a fresh one if null). */
	static String release(String endpoint, String phone, int type, int brand, String format, String num,
			String unit, String price) throws Exception {
		if (phone == null) phone = ServerSupport.registerUser("123456");
		ServerSupport.post("Api/" + endpoint + "?", "username", phone, "page_type", type + "",
				"brand_id", brand + "", "format", format, "weight", "250", "rank", "A", "weight_num", num,
				"weight_unit", unit, "price", price, "province_id", "6", "region_id", "76", "desc", "测试");
		return phone;
	}

	/** The newest item of a public list ("Product/getProductList"...) that the user owns, as the app reads it. */
	static <T> T listed(String endpoint, String owner, Class<T> type) throws Exception {
		JSONArray data = ServerSupport.post("Api/" + endpoint + "?", "p", "1").getJSONArray("data");
		for (int i = 0; i < data.length(); i++)
			if (owner.equals(data.getJSONObject(i).getString("user_user")))
				return new Gson().fromJson(data.getJSONObject(i).toString(), type);
		throw new AssertionError(owner + " has nothing in " + endpoint);
	}

	static Intent item(Class<?> screen, String key, Serializable bean) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, bean);
	}

	/** The server's orders (buys, snap-ups, quotes) of an offer. */
	static List<JSONObject> orders(String model, Object pid) throws Exception {
		JSONArray all = ServerSupport.serverList("orders");
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < all.length(); i++)
			if (model.equals(all.getJSONObject(i).getString("model")) && String.valueOf(pid).equals(all.getJSONObject(i).getString("pid")))
				out.add(all.getJSONObject(i));
		return out;
	}
}
