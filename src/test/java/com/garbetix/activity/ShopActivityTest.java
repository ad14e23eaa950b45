package com.garbetix.activity;

import static com.garbetix.ServerSupport.follow;
import static com.garbetix.ServerSupport.popup;
import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.type;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ShopInfoBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shops: ShopActivity → ShopInfoActivity (a shop and its goods) → ShopSellProdsDetailsActivity → a buy. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void listsShopsShowsOneWithItsGoodsAndBuysAnItem() throws Exception {
		String buyer = ServerSupport.loginFreshUser().getUser_user();
		ShopActivity shops = Robolectric.buildActivity(ShopActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) shops.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> list.getChildCount() > 1);
		// VIP shops first, with the icon
		assertEquals("广州青松纸业有限公司", text(list.getChildAt(0), R.id.tv_name));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_vip).getVisibility());

		list.performItemClick(list.getChildAt(0), 0, 0);
		ShopInfoActivity shop = follow(shops, ShopInfoActivity.class);
		assertEquals("广州青松纸业有限公司", text(shop, R.id.tv_user_company));
		ListView goods = (ListView) shop.findViewById(R.id.my_list);
		waitFor(() -> goods.getChildCount() > 0);
		int position = 0;
		while (!"吨".equals(((ShopInfoBean) goods.getItemAtPosition(position)).getWeight_unit())) position++;
		ShopInfoBean item = (ShopInfoBean) goods.getItemAtPosition(position);
		assertEquals(item.getBrand_id() + item.getPage_type(), text(goods.getChildAt(position), R.id.tv_paper));

		goods.getChildAt(position).findViewById(R.id.btn_n).performClick();
		ShopSellProdsDetailsActivity details = follow(shop, ShopSellProdsDetailsActivity.class);
		assertEquals("广州市白云区太和镇纸品街8号", text(details, R.id.text_user_adr));
		details.findViewById(R.id.button_procurement).performClick();
		type(popup(), R.id.edit_weight_num, "1.5");
		popup().findViewById(R.id.btn_ok).performClick();
		waitFor(details::isFinishing);

		assertEquals(PromptActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		boolean bought = false;
		for (JSONObject order : TradeSupport.orders("product", item.getId()))
			bought |= (buyer + "|1.5").equals(order.getString("buyer") + "|" + order.getString("num"));
		assertTrue(bought);
	}
}
