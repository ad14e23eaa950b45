package com.garbetix.fragment;

import static com.garbetix.ServerSupport.pick;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.activity.SellListActivity;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.db.PaperDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tab 4: pick type, brand and format, then SellListActivity with them. */
@RunWith(RobolectricTestRunner.class)
public class SellSelectFragmentTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void chosenTypeBrandAndFormatGoToSellList() {
		MainActivity main = ServerSupport.startMain().get();
		PaperDatabaseHelper paperDb = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		main.findViewById(R.id.main4).performClick();
		waitFor(() -> main.findViewById(R.id.ly_paperbrand) != null);

		main.findViewById(R.id.ly_paperbrand).performClick();
		assertEquals("请先选择纸种~", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		PaperTyprBean type = paperDb.queryTypes().get(0);
		PaperBrandBean brand = paperDb.queryBrands(type.getId() + "").get(0);
		main.findViewById(R.id.ly_papertype).performClick();
		pick(1);
		main.findViewById(R.id.ly_paperbrand).performClick();
		pick(1);
		main.findViewById(R.id.ly_format).performClick();
		pick(2);
		main.findViewById(R.id.btn_ok).performClick();

		Intent list = shadowOf(main).getNextStartedActivity();
		assertEquals(SellListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(type.getId(), ((PaperTyprBean) list.getSerializableExtra("PaperTyprBean")).getId());
		assertEquals(brand.getId(), ((PaperBrandBean) list.getSerializableExtra("PaperBrandBean")).getId());
		assertEquals(brand.getName(), ((PaperBrandBean) list.getSerializableExtra("PaperBrandBean")).getName());
		assertEquals("正度", list.getStringExtra("format"));
	}
}
