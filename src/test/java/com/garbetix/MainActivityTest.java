package com.garbetix;

import static com.garbetix.ServerSupport.startMain;
import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garbetix.activity.LocationActivity;
import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.db.CityDatabaseHelper;
import com.garbetix.service.GHService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;

/** MainActivity itself: the located or chosen city, the update check, and leaving by back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void locatedCityShowsAndHandPickedCityShowsAfterReturn() {
		CityBean city = new CityBean(); // the city list as the start page leaves it: one city
		city.setRegion_id(9002);
		city.setRegion_name("杭州");
		ProvinceBean province = new ProvinceBean();
		province.setRegion_name("浙江省");
		new CityDatabaseHelper(app).insertProvince(province);
		new CityDatabaseHelper(app).insertCity(city);

		ActivityController<MainActivity> controller = startMain();
		MainActivity main = controller.get();
		assertEquals("广州", text(main, R.id.text_city));
		// the installed version is the server's: no update dialog
		assertNull(shadowOf(app).getLatestPopupWindow());

		main.findViewById(R.id.relativelayout_switch_city).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
		controller.pause().stop();
		LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
		((ListView) location.findViewById(R.id.list_view)).performItemClick(null, 4, 4);
		assertTrue(location.isFinishing());
		controller.restart().start().resume();

		assertEquals("杭州", text(main, R.id.text_city));
	}

	private PopupWindow updateDialogFor(String statics) throws Exception {
		ServerSupport.post("http://127.0.0.1/__admin/version?version_num=2&statics=" + statics);
		try {
			startMain();
			waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
		} finally {
			ServerSupport.post("http://127.0.0.1/__admin/version?version_num=1&statics=0");
		}
		return shadowOf(app).getLatestPopupWindow();
	}

	@Test
	public void forcedUpdateHasOneButtonAndDownloadsTheApk() throws Exception {
		View dialog = updateDialogFor("1").getContentView();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.ly_one).getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.ly_two).getVisibility());

		dialog.findViewById(R.id.btn_one_ok).performClick();
		Intent update = shadowOf(app).getNextStartedService();
		assertEquals(GHService.class.getName(), update.getComponent().getClassName());

		File apk = new File(Environment.getExternalStorageDirectory(), "paperapp.apk");
		apk.delete();
		GHService service = Robolectric.buildService(GHService.class, update).create().startCommand(0, 1).get();
		for (int i = 0; i < 500 && apk.length() < 64 * 1024; i++) Thread.sleep(20); // the looper must not run yet
		assertEquals(64 * 1024, apk.length());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notifications).getNotification(19172439));

		// the stand-in apk is not signed like the app: GHService deletes it and opens no installer
		waitFor(() -> shadowOf(service).isStoppedBySelf());
		assertFalse(apk.exists());
		assertNull(shadowOf(notifications).getNotification(19172439));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void optionalUpdateHasTwoButtonsAndOkStartsTheDownload() throws Exception {
		View dialog = updateDialogFor("0").getContentView();
		assertEquals(View.GONE, dialog.findViewById(R.id.ly_one).getVisibility());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.ly_two).getVisibility());

		dialog.findViewById(R.id.btn_ok).performClick();
		assertEquals(GHService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
	}

	private static void back(MainActivity main) {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	@SuppressWarnings("removal") // catches System.exit (JDK 17)
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		MainActivity main = startMain().get();
		back(main);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		Thread.sleep(2300); // the first press has expired
		back(main);
		assertFalse(main.isFinishing());

		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			back(main);
			fail("the second press exits");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		assertTrue(main.isFinishing());
	}
}
