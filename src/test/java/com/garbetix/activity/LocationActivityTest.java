package com.garbetix.activity;

import static com.garbetix.ServerSupport.open;
import static com.garbetix.ServerSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garbetix.MainActivity;
import com.garbetix.R;
import com.garbetix.ServerSupport;
import com.garbetix.utlis.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Choose a city by hand: MainActivity's city area → LocationActivity (list or search box). */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

	private ActivityController<MainActivity> main;

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
		ServerSupport.fillDatabases();
	}

	/** Opens the city screen from the main screen; the location fix has come in. */
	private LocationActivity openCityScreen() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		LocationActivity activity = open(main.get(), R.id.relativelayout_switch_city, LocationActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private void assertChosen(LocationActivity activity, String city) {
		assertTrue(activity.isFinishing());
		assertEquals(city, new PrefsStore(RuntimeEnvironment.getApplication()).getCity());
		assertEquals("1", MainActivity.refreshCity);
		main.pause().resume();
		assertEquals(city, text(main.get(), R.id.text_city));
		assertEquals("0", MainActivity.refreshCity);
	}

	@Test
	public void cityPickedFromTheListIsStored() {
		LocationActivity activity = openCityScreen();
		activity.cityListView.performItemClick(null, 1, 1);
		assertFalse(activity.isFinishing());

		int position = 4;
		while (!activity.cityList.get(position).getName().equals("杭州")) position++;
		activity.cityListView.performItemClick(null, position, position);

		assertChosen(activity, "杭州");
	}

	@Test
	public void cityFoundThroughTheSearchBoxIsStored() {
		LocationActivity activity = openCityScreen();
		EditText search = activity.findViewById(R.id.et_search);
		search.setText("xyz");
		assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());

		search.setText("nan");
		assertEquals(View.VISIBLE, activity.searchResultLayout.getVisibility());
		assertEquals(1, activity.searchResults.size());
		ListView results = activity.findViewById(R.id.search_result);
		results.performItemClick(null, 0, 0);

		assertChosen(activity, "南京");
	}
}
