package com.garbetix.activity;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.ShopBean;
import com.garbetix.bean.ShopInfoBean;
import com.refresh.pulltorefresh.PullToRefreshListView;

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

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void listsShopsShowsOneWithItsGoodsAndBuysAnItem() throws Exception {
		String buyer = ServerSupport.loginFreshUser().getUser_user();
		ShopActivity shops = Robolectric.buildActivity(ShopActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) shops.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> list.getChildCount() > 1);
		// VIP shops first, with the VIP icon
		assertEquals("广州青松纸业有限公司", text(list.getChildAt(0), R.id.tv_name));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_vip).getVisibility());
		int last = list.getAdapter().getCount() - 1;
		assertEquals("0", ((ShopBean) list.getItemAtPosition(last)).getVip_sort());
		assertEquals(View.GONE, list.getChildAt(last - list.getFirstVisiblePosition()).findViewById(R.id.iv_vip).getVisibility());

		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent next = shadowOf(shops).getNextStartedActivity();
		ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, next).setup().get();
		assertEquals("广州青松纸业有限公司", text(shop.getWindow().getDecorView(), R.id.tv_user_company));
		ListView goods = (ListView) shop.findViewById(R.id.my_list);
		waitFor(() -> goods.getAdapter().getCount() > 0);
		View row = goods.getAdapter().getView(0, null, goods);
		ShopInfoBean item = (ShopInfoBean) goods.getAdapter().getItem(0);
		assertEquals(item.getBrand_id() + item.getPage_type(), text(row, R.id.tv_paper));

		row.findViewById(R.id.btn_n).performClick();
		next = shadowOf(shop).getNextStartedActivity();
		ShopSellProdsDetailsActivity details = Robolectric.buildActivity(ShopSellProdsDetailsActivity.class, next).setup().get();
		assertEquals("广州市白云区太和镇纸品街8号", text(details.getWindow().getDecorView(), R.id.text_user_adr));
		details.findViewById(R.id.button_procurement).performClick();
		View popup = TradeSupport.popup();
		((EditText) popup.findViewById(R.id.edit_weight_num)).setText("1.5");
		popup.findViewById(R.id.btn_ok).performClick();
		waitFor(details::isFinishing);

		assertEquals(PromptActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		boolean bought = false;
		for (org.json.JSONObject order : TradeSupport.orders("product", item.getId()))
			bought |= buyer.equals(order.getString("buyer")) && "1.5".equals(order.getString("num"));
		assertEquals(true, bought);
	}
}
