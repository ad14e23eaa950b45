package com.garbetix.activity;

import static com.garbetix.ServerSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock goods' filters (SellProdsFragment → SelectActivity, request 200, result 900). */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

	private SelectActivity activity;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		ServerSupport.fillDatabases();
		// SellProdsFragment's initial filters
		Intent intent = TradeSupport.filters(SelectActivity.class, -10086, "纸种", -10086, "品牌", "");
		activity = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
	}

	/** Opens a row's wheel dialog, turns the wheel and presses 确定. */
	private void pick(int row, int position) {
		activity.findViewById(row).performClick();
		ServerSupport.pick(position);
	}

	@Test
	public void picksTypeBrandOfThatTypeAndFormatAndReturnsThem() {
		pick(R.id.ly_papertype, 1);
		pick(R.id.ly_paperbrand, 2);
		pick(R.id.ly_papertype, 2);
		assertEquals("品牌", text(activity, R.id.tv_paperbrand));
		pick(R.id.ly_paperbrand, 1);
		pick(R.id.ly_format, 3);
		assertEquals("金桥", text(activity, R.id.tv_paperbrand));
		activity.findViewById(R.id.btn_ok).performClick();

		assertEquals(900, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(2, ((PaperTyprBean) result.getSerializableExtra("PaperTyprBean")).getId());
		assertEquals(201, ((PaperBrandBean) result.getSerializableExtra("PaperBrandBean")).getId());
		assertEquals("大度", result.getStringExtra("format"));
	}

	@Test
	public void brandBeforeTypeIsRefused() {
		activity.findViewById(R.id.ly_paperbrand).performClick();
		assertEquals("请先选择纸种~", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
