/*
 * Builds the home screen of the app. onCreateView inflates the layout, then initData looks up the
 * views, advertisement sets up an auto-playing image banner, and click wires the tiles and the
 * phone icon. Four tiles do not navigate themselves; they call back into the host activity through
 * the four listener interfaces, which onAttach casts from the activity before onCreateView runs.
 * Login is judged by reading a "login_state" preference and comparing it with the literal
 * "login_state"; on a mismatch the user is sent to LoginActivity instead.
 */
package com.garbetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allthelucky.common.view.AutoPlayManager;
import com.allthelucky.common.view.ImageIndicatorView;
import com.garbetix.R;
import com.garbetix.activity.LoginActivity;
import com.garbetix.activity.WeekPriceActivity;
import com.garbetix.utlis.SharedPreferenceHelper;

public class Home extends Fragment {

	private ImageView image_homephone;
	private LinearLayout linearlayout_specialpaper, linearlayout_mypurchasing,
			linearlayout_mysellgoods, linearlayout_fastrelease,
			linearlayout_weekprice, linearlayout_shoppingmall;

	/**
	 * Host-activity callbacks assigned in onAttach; each tile click in click() forwards through
	 * exactly one of these, so the activity decides what screen to show.
	 */
	private OnProcurementSelectedListener mListener1;
	private OnSellProdsSelectedListener mListener2;
	private OnFastReleaseSelectedListener mListener3;
	private OnSpecialPaperSelectedListener mListener4;

	// 我的求购
	public interface OnProcurementSelectedListener {
		void onProcurementSelected();
	}

	// 我的供应
	public interface OnSellProdsSelectedListener {
		void onSellProdsSelected();
	}

	// 快速释单
	public interface OnFastReleaseSelectedListener {
		void onFastReleaseSelected();
	}

	// 特种纸
	public interface OnSpecialPaperSelectedListener {
		void onSpecialPaperSelected();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_home, null);
		// Order matters: click() uses the fields that initData assigns, so swapping these calls
		// would leave the listeners being set on null fields.
		initData(view);
		advertisement(view);
		click(view);
		return view;
	}

	public void initData(View view) {
		image_homephone = (ImageView) view.findViewById(R.id.image_homephone);
		linearlayout_specialpaper = (LinearLayout) view
				.findViewById(R.id.linearlayout_specialpaper);
		linearlayout_mypurchasing = (LinearLayout) view
				.findViewById(R.id.linearlayout_mypurchasing);
		linearlayout_mysellgoods = (LinearLayout) view
				.findViewById(R.id.linearlayout_mysellgoods);
		linearlayout_fastrelease = (LinearLayout) view
				.findViewById(R.id.linearlayout_fastrelease);
		linearlayout_weekprice = (LinearLayout) view
				.findViewById(R.id.linearlayout_weekprice);
		linearlayout_shoppingmall = (LinearLayout) view
				.findViewById(R.id.linearlayout_shoppingmall);
	}

	public void advertisement(View view) {

		// 获取ImageIndicatorView
		ImageIndicatorView imageIndView = (ImageIndicatorView) view
				.findViewById(R.id.indicate_view);
		// 设置图片
		Integer[] resArray = new Integer[] { R.drawable.advertisement0,
				R.drawable.advertisement, R.drawable.advertisement02,
			 R.drawable.advertisement03
			};
		// Images are shown in array order, so the position passed to OnItemClick is an index into
		// resArray; position 0 is advertisement0.
		imageIndView.setupLayoutByDrawable(resArray);
		imageIndView.setIndicateStyle(1);

		/** 设置imageview点击事件 */
		imageIndView
				.setOnItemClickListener(new ImageIndicatorView.OnItemClickListener() {

					@Override
					public void OnItemClick(View view, int position) {
						Log.e("--OnItemClick-->", position + "");
						SharedPreferenceHelper helper_login = new SharedPreferenceHelper(
								getActivity(), "login_state");
						String login_state = (String) helper_login
								.getLoginState().get("login_state");
						Log.e("--login_state.equals()-->>", login_state);
						// A logged-in user has the stored value equal to the literal
						// "login_state"; anything else sends the user to LoginActivity below.
						if (login_state.equals("login_state")) {

							SharedPreferenceHelper helper_mid = new SharedPreferenceHelper(
									getActivity(), "mid");
							// The mid value is written by PersonCenter's handler when its profile
							// request returns, and is read here on each banner tap.
							String mid = (String) helper_mid.getMidMessge().get(
									"mid");
							// Only position 0 has a case, so tapping any other banner image just
							// logs the position.
							switch (position) {
							case 0:
								Intent intent02 = new Intent(
										Intent.ACTION_VIEW);
								// Opens the page in whatever app handles ACTION_VIEW, passing mid
								// as the user_id query parameter.
								intent02.setData(Uri
										.parse("http://www.papertrade.example/Wap/ActivityPurchase/eleven.html?user_id="
												+ mid));
								Log.e("--Uri.parse-->",
										"http://www.papertrade.example/Wap/ActivityPurchase/eleven.html?user_id="
												+ mid);
								startActivity(intent02);
								break;
							}
						

						} else {
							Intent intent = new Intent(getActivity(),
									LoginActivity.class);
							startActivity(intent);
						}

					}

				});
		// show() is called after the images and item listener have been set up on the view.
		imageIndView.show();

		// Auto-play is enabled with a count of 3 and both interval arguments at 3 * 1000 = 3000
		// ms; loop() starts it.
		AutoPlayManager autoBrocastManager = new AutoPlayManager(imageIndView);// 自动广播管理器，可以设置是否可以广播，广播的次数，以及广播的间隔。
		autoBrocastManager.setBroadcastEnable(true);
		autoBrocastManager.setBroadCastTimes(3); // 广播次数
		autoBrocastManager.setBroadcastTimeIntevel(3 * 1000, 3 * 1000);// 设置广播间隔时间
		autoBrocastManager.loop();

	}

	/**
	 * Must run after initData, since every listener here is attached to a field assigned there.
	 */
	public void click(View view) {

		linearlayout_specialpaper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Special paper, purchasing and sell-goods tiles forward to the host activity
				// without a login check; only the fast-release tile below checks first.
				mListener4.onSpecialPaperSelected();
			}
		});

		linearlayout_mypurchasing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mListener1.onProcurementSelected();
			}
		});

		linearlayout_mysellgoods.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mListener2.onSellProdsSelected();
			}
		});

		linearlayout_fastrelease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferenceHelper helper_login = new SharedPreferenceHelper(
						getActivity(), "login_state");
				String login_state = (String) helper_login.getLoginState().get(
						"login_state");
				// Fast release is gated on login: a logged-in user reaches the host activity's
				// callback, anyone else goes to LoginActivity.
				if (login_state.equals("login_state")) {
					mListener3.onFastReleaseSelected();
					Log.e("--login_state.equals()-->>", login_state);
				} else {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
					startActivity(intent);
				}

			}
		});
		linearlayout_weekprice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The weekly price screen opens directly, with no login check.
				Intent intent5 = new Intent(getActivity(),
						WeekPriceActivity.class);
				startActivity(intent5);
			}
		});
		linearlayout_shoppingmall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		image_homephone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; it does not place
				// the call.
				Intent intent5 = new Intent(Intent.ACTION_DIAL);
				intent5.setData(Uri.parse("tel:020-00000000"));
				startActivity(intent5);
			}
		});

	}

	/**
	 * Runs before onCreateView, so the listeners are set before any click handler can fire; if the
	 * activity misses any of the four interfaces, the cast fails and is rethrown with a message
	 * naming only OnProcurementSelectedListener.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 这个方法是为了确定调用这个fragment的activity是否实现了接口
		try {
			mListener1 = (OnProcurementSelectedListener) activity;
			mListener2 = (OnSellProdsSelectedListener) activity;
			mListener3 = (OnFastReleaseSelectedListener) activity;
			mListener4 = (OnSpecialPaperSelectedListener) activity;
		} catch (ClassCastException e) {
			// 如果没有，就会抛出下面的异常
			throw new ClassCastException(activity.toString()
					+ " must implement OnProcurementSelectedListener");
		}
	}

}
