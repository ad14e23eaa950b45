package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;

import android.view.View;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;

/** Shared steps of the person-center tests: list rows and tabs, offers released straight to the server. */
public final class PersonCenterSupport {

	private PersonCenterSupport() {
	}

	/** The laid-out row of a list at a position (waits for the layout pass). */
	public static View row(ListView list, int position) {
		waitFor(() -> list.getChildCount() > position - list.getFirstVisiblePosition());
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** The list of a pager tab (HomePagerAdapter of list fragments), once it holds `count` rows. */
	public static ListView tab(android.support.v4.view.ViewPager pager, int index, int count) {
		View page = ((com.garbetix.fragment.HomePagerAdapter) pager.getAdapter()).getItem(index).getView();
		ListView list = ((PullToRefreshListView) page.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() == count);
		return list;
	}

	/** A paper type and one of its brands from the server's catalogue: {type id, brand id}. */
	public static String[] typeAndBrand() throws Exception {
		JSONObject t = ServerSupport.post("Api/public/page_type").getJSONArray("message").getJSONObject(0);
		return new String[] { t.getString("id"), t.getJSONArray("child").getJSONObject(0).getString("id") };
	}

	/** Releases an offer straight to the server (model product / purchase / activity); its id. */
	public static String release(String phone, String model, String weightNum, String weight) throws Exception {
		String[] tb = typeAndBrand();
		String path = model.equals("product") ? "Api/Product/releaseStockInfo?"
				: model.equals("purchase") ? "Api/Purchase/releasePurchaseInfo?" : "Api/Activity/releaseActivityInfo?";
		ServerSupport.post(path, "username", phone, "page_type", tb[0], "brand_id", tb[1], "weight", weight,
				"format", "正度", "rank", "A", "weight_unit", "吨", "weight_num", weightNum, "price", "5200", "desc", "");
		return ServerSupport.last("offers", "user_user", phone).getString("id");
	}
}
