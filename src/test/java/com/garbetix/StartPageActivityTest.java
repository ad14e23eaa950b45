package com.garbetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.db.CityDatabaseHelper;
import com.garbetix.db.PaperDatabaseHelper;
import com.garbetix.fragment.HomeFragment;
import com.garbetix.utlis.PasswordEncoder;
import com.garbetix.utlis.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher: splash, databases filled from the server, auto login, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	/** Starts the activity the launcher starts and waits until it opens the next screen. */
	private Intent launchAndWaitForNext() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garbetix");
		assertEquals(StartPageActivity.class.getName(), launch.getComponent().getClassName());
		StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, launch).setup().get();
		Intent next = ServerSupport.nextStarted(start);
		assertTrue(start.isFinishing());
		return next;
	}

	@Test
	public void splashFillsDatabasesAndOpensHomeTab() {
		Intent next = launchAndWaitForNext();

		assertFalse(new CityDatabaseHelper(RuntimeEnvironment.getApplication()).queryProvinces().isEmpty());
		PaperDatabaseHelper paperDb = new PaperDatabaseHelper(RuntimeEnvironment.getApplication());
		assertFalse(paperDb.queryTypes().isEmpty());
		assertFalse(paperDb.queryTime().isEmpty());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("frag_Home") instanceof HomeFragment);
	}

	@Test
	public void storedSessionLogsInAgainAndRefreshesUser() throws Exception {
		UserBean fresh = ServerSupport.loginFreshUser();
		UserBean stored = new UserBean();
		stored.setUser_user(fresh.getUser_user());
		stored.setUser_psw(fresh.getUser_psw());
		MyApplication.getInstance().setUser(stored);

		launchAndWaitForNext();

		PrefsStore store = new PrefsStore(RuntimeEnvironment.getApplication());
		assertTrue(store.isLoggedIn());
		assertEquals(fresh.getTrader(), store.getUser().getTrader());
		assertEquals(fresh.getTrader_phone(), store.getUser().getTrader_phone());
	}

	@Test
	public void refusedAutoLoginLogsOutAndStillOpensMain() throws Exception {
		UserBean fresh = ServerSupport.loginFreshUser();
		UserBean stored = new UserBean();
		stored.setUser_user(fresh.getUser_user());
		stored.setUser_psw(PasswordEncoder.encode("changed"));
		MyApplication.getInstance().setUser(stored);

		Intent next = launchAndWaitForNext();

		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(MyApplication.getInstance().isLoggedIn());
		assertEquals("", MyApplication.getInstance().getUserBean().getUser_user());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
