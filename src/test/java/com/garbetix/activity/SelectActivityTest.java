package com.garbetix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.view.wheelWidget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock goods' filter screen (SellProdsFragment → SelectActivity, request 200). */
@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

	private SelectActivity activity;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		TradeSupport.fillPaperDatabase();
		// as OpenSelectClickListener starts it with SellProdsFragment's initial filters
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class);
		intent.putExtra("PaperTyprBean", TradeSupport.type(-10086, "纸种"));
		intent.putExtra("PaperBrandBean", TradeSupport.brand(-10086, "品牌"));
		intent.putExtra("format", "");
		activity = Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
	}

	/** Opens the wheel dialog of a row, turns the wheel to a position and presses 确定. */
	private void pick(int row, int position) {
		activity.findViewById(row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.wheel_text)).setCurrentItem(position);
		dialog.findViewById(R.id.tv_ok).performClick();
	}

	@Test
	public void picksTypeBrandAndFormatAndReturnsThem() {
		pick(R.id.ly_papertype, 2);
		pick(R.id.ly_paperbrand, 1);
		pick(R.id.ly_format, 3);
		assertEquals("双铜纸", ((TextView) activity.findViewById(R.id.tv_papertype)).getText().toString());
		assertEquals("金桥", ((TextView) activity.findViewById(R.id.tv_paperbrand)).getText().toString());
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

	@Test
	public void anotherTypeResetsTheBrand() {
		pick(R.id.ly_papertype, 1);
		pick(R.id.ly_paperbrand, 2);
		pick(R.id.ly_papertype, 3);
		assertEquals("品牌", ((TextView) activity.findViewById(R.id.tv_paperbrand)).getText().toString());
		pick(R.id.ly_paperbrand, 1);
		assertEquals("海燕", ((TextView) activity.findViewById(R.id.tv_paperbrand)).getText().toString());
	}
}
