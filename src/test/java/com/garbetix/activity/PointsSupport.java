package com.garbetix.activity;

import com.garbetix.ServerSupport;

import org.json.JSONArray;
import org.json.JSONObject;

/** Helpers for the points mall tests: the server's goods, addresses and exchanges. */
final class PointsSupport {

	private PointsSupport() {
	}

	/** The goods of the points mall, as the server now holds them. */
	static JSONArray goods() throws Exception {
		return ServerSupport.serverList("score_goods");
	}

	/** The good with this id, as the server now holds it. */
	static JSONObject good(int id) throws Exception {
		JSONArray goods = goods();
		for (int i = 0; i < goods.length(); i++)
			if (goods.getJSONObject(i).getInt("id") == id) return goods.getJSONObject(i);
		throw new AssertionError("no good " + id);
	}

	/** The cheapest good in stock that a score buys, or the dearest in stock it does not (affordable false). */
	static JSONObject goodFor(int score, boolean affordable) throws Exception {
		JSONArray goods = goods();
		JSONObject found = null;
		for (int i = 0; i < goods.length(); i++) {
			JSONObject g = goods.getJSONObject(i);
			if (g.getInt("num") <= 0 || (g.getInt("score") <= score) != affordable) continue;
			if (found == null || (g.getInt("score") < found.getInt("score")) == affordable) found = g;
		}
		if (found == null) throw new AssertionError("the seed has no such good for " + score);
		return found;
	}

	/** Gives the user an address (status "1" makes it the default) through the server; its id. */
	static int addAddress(String phone, String status) throws Exception {
		ServerSupport.post("Api/Member/addUserAddress?", "username", phone, "name", "张三", "mobile", "13800000000",
				"province_id", "广东", "region_id", "广州", "address", "天河路1号", "status", status, "original", "");
		JSONArray addresses = ServerSupport.serverUser(phone).getJSONArray("addresses");
		return addresses.getJSONObject(addresses.length() - 1).getInt("id");
	}

	/** Exchanges a good straight on the server, as the exchange button does. */
	static void exchange(String phone, int goodId, int addressId) throws Exception {
		ServerSupport.post("Api/Member/scoreConvertGoods?", "username", phone, "id", goodId + "",
				"address_id", addressId + "", "sources", "1");
	}
}
