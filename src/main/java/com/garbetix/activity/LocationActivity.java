package com.garbetix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.AppConstants;
import com.garbetix.bean.CityBean;
import com.garbetix.bean.ProvinceBean;
import com.garbetix.db.CityDatabaseHelper;
import com.garbetix.location_utils.CityInfo;
import com.garbetix.utlis.LocationHelper;
import com.garbetix.utlis.PrefsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择城市. The list starts with four header rows (located city, current city, nearby cities,
 * "全部城市"), followed by every city of cityDb sorted by pinyin initial.
 */
public class LocationActivity extends AppBaseActivity {

	Context context;
	private TextView titleText;
	private LinearLayout titleBar;

	private EditText searchEdit;
	private ImageView clearImage;
	LinearLayout defaultLayout;
	LinearLayout searchResultLayout;
	LinearLayout emptyLayout;
	ListView cityListView;
	private ListView searchListView;

	/**
	 * Positions 0 to 3 are the header rows; the cities follow from position 4.
	 */
	List<CityInfo> cityList = new ArrayList<CityInfo>();
	List<CityInfo> nearbyList = new ArrayList<CityInfo>();
	List<CityInfo> searchResults = new ArrayList<CityInfo>();

	PrefsStore cityStore;
	private CityDatabaseHelper cityDb;

	BaseAdapter defaultAdapter;
	ArrayAdapter<CityInfo> searchAdapter;
	private ArrayAdapter<CityInfo> nearbyAdapter;

	String keyword = "";

	LocationSearchHelper searchHelper;

	/**
	 * Run by the search helper: fills nearbyList with the cities of the stored province.
	 */
	Runnable searchCallback = new Runnable() {
		@Override
		public void run() {
			loadNearbyCities();
		}
	};

	private View locateRow;
	private View currentRow;
	private View nearbyRow;
	private View totalRow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		context = this;
		setTitleWithBack(titleText, "选择城市", titleBar);
		cityStore = new PrefsStore(context);
		cityDb = new CityDatabaseHelper(context);
		searchHelper = new LocationSearchHelper(this);
		initViews();
		loadCities();
		initListeners();

		// 定位当前城市
		searchHelper.search(searchCallback, (TextView) locateRow.findViewById(R.id.locate),
				(ProgressBar) locateRow.findViewById(R.id.pbLocate),
				(TextView) locateRow.findViewById(R.id.locateHint));
	}

	public void initViews() {
		searchEdit = (EditText) findViewById(R.id.et_search);
		clearImage = (ImageView) findViewById(R.id.ivClearText);
		defaultLayout = (LinearLayout) findViewById(R.id.ly_city);
		searchResultLayout = (LinearLayout) findViewById(R.id.ly_listivew);
		emptyLayout = (LinearLayout) findViewById(R.id.ly_no);
		cityListView = (ListView) findViewById(R.id.list_view);
		searchListView = (ListView) findViewById(R.id.search_result);

		LayoutInflater inflater = LayoutInflater.from(context);
		locateRow = inflater.inflate(R.layout.frist_list_item, cityListView, false);
		currentRow = inflater.inflate(R.layout.total_item, cityListView, false);
		((TextView) currentRow).setText("当前城市：" + cityStore.getCity());
		nearbyRow = inflater.inflate(R.layout.recent_city, cityListView, false);
		totalRow = inflater.inflate(R.layout.total_item, cityListView, false);
		((TextView) totalRow).setText("全部城市");

		nearbyAdapter = new ArrayAdapter<CityInfo>(context, R.layout.item_city, R.id.city, nearbyList);
		((GridView) nearbyRow.findViewById(R.id.recent_city)).setAdapter(nearbyAdapter);

		defaultAdapter = new CityListAdapter();
		cityListView.setAdapter(defaultAdapter);
		searchAdapter = new ArrayAdapter<CityInfo>(context, R.layout.list_item, R.id.name, searchResults);
		searchListView.setAdapter(searchAdapter);
	}

	/**
	 * Reads every city of every province from cityDb and puts them, sorted, after the header rows.
	 */
	private void loadCities() {
		List<CityInfo> cities = new ArrayList<CityInfo>();
		List<ProvinceBean> provinces = cityDb.queryProvinces();
		for (int i = 0; i < provinces.size(); i++) {
			List<CityBean> beans = cityDb.queryCities(provinces.get(i).getRegion_id() + "");
			for (int j = 0; j < beans.size(); j++) {
				cities.add(new CityInfo(beans.get(j).getRegion_name(), beans.get(j).getRegion_id() + ""));
			}
		}
		Collections.sort(cities, new LocationNameComparator(this));

		cityList.clear();
		cityList.add(new CityInfo("定位", ""));
		cityList.add(new CityInfo("当前", ""));
		cityList.add(new CityInfo("周边", ""));
		cityList.add(new CityInfo("全部", ""));
		cityList.addAll(cities);
		defaultAdapter.notifyDataSetChanged();
	}

	/**
	 * The cities of the province stored by the last location fix.
	 */
	void loadNearbyCities() {
		nearbyList.clear();
		String province = cityStore.getProvince();
		List<ProvinceBean> provinces = cityDb.queryProvinces();
		for (int i = 0; i < provinces.size(); i++) {
			if (provinces.get(i).getRegion_name().replace("省", "").equals(province)) {
				List<CityBean> beans = cityDb.queryCities(provinces.get(i).getRegion_id() + "");
				for (int j = 0; j < beans.size(); j++) {
					nearbyList.add(new CityInfo(beans.get(j).getRegion_name(), beans.get(j).getRegion_id() + ""));
				}
			}
		}
		nearbyAdapter.notifyDataSetChanged();
	}

	public void initListeners() {
		cityListView.setOnItemClickListener(new LocationItemClickListener(this));
		searchListView.setOnItemClickListener(new SearchItemClickListener(this));
		((GridView) nearbyRow.findViewById(R.id.recent_city)).setOnItemClickListener(new PoiItemClickListener(searchHelper));
		locateRow.setOnClickListener(new ClearOrSearchClickListener(searchHelper,
				(TextView) locateRow.findViewById(R.id.locate),
				(ProgressBar) locateRow.findViewById(R.id.pbLocate),
				(TextView) locateRow.findViewById(R.id.locateHint)));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		clearImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchEdit.setText("");
			}
		});
	}

	/**
	 * Puts every city whose name contains the keyword, or whose pinyin starts with it, into
	 * searchResults.
	 */
	void filterCities(String keyword) {
		this.keyword = keyword;
		String pinyin = keyword.toLowerCase();
		for (int i = 4; i < cityList.size(); i++) {
			CityInfo city = cityList.get(i);
			if (city.getName().contains(keyword) || city.getSortKey().startsWith(pinyin)) {
				searchResults.add(city);
			}
		}
	}

	/**
	 * Runs after the picked city is saved: tells the lists that filter by city to reload.
	 */
	void onCitySelected() {
		sendBroadcast(new Intent(AppConstants.CITY_CHANGE_ACTION));
	}

	@Override
	protected void onDestroy() {
		searchHelper.reset();
		super.onDestroy();
	}

	/**
	 * Header rows are kept views and are not recycled; city rows show the name.
	 */
	class CityListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return cityList.size();
		}

		@Override
		public Object getItem(int position) {
			return cityList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			return position < 4 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			switch (position) {
			case 0:
				return locateRow;
			case 1:
				return currentRow;
			case 2:
				return nearbyRow;
			case 3:
				return totalRow;
			default:
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
				}
				((TextView) convertView.findViewById(R.id.name)).setText(cityList.get(position).getName());
				return convertView;
			}
		}
	}

	/**
	 * Locates the current city with a progress display in the located-city row.
	 */
	class LocationSearchHelper {
		final LocationActivity activity;
		private LocationHelper locationHelper = new LocationHelper();

		LocationSearchHelper(LocationActivity activity) {
			this.activity = activity;
		}

		/**
		 * Stops the running location; the next search starts afresh.
		 */
		void reset() {
			locationHelper.stopLocation();
			locationHelper = new LocationHelper();
		}

		void search(Runnable callback, TextView locateView, ProgressBar progressBar, TextView hintView) {
			locationHelper.startLocationWithProgress(activity, locateView, progressBar, hintView);
			callback.run();
		}
	}
}
