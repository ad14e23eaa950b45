package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WeixinActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void longPressSavesThePicture() {
		WeixinActivity activity = Robolectric.buildActivity(WeixinActivity.class).setup().get();
		assertTrue(activity.findViewById(R.id.image_to_save).performLongClick());
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("保存图片", shadowOf(menu).getItems()[0].toString());
		shadowOf(menu).clickOnItem(0);

		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("图片已保存到"));
		assertTrue(new File(toast.substring("图片已保存到".length())).length() > 0);
	}
}
