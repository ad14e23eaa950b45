/*
 * Builds one page of the advert pager, showing a single image whose path comes from the AdPicBean
 * given to newInstance. newInstance stores the bean and a position in the argument bundle, and
 * onCreate reads both back. onCreateView loads the image, without caching, from the site base
 * address joined with the bean's img path. onResume and onPause report page start and end to Umeng
 * analytics under a fixed page name.
 */
package com.garbetix.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garbetix.R;
import com.garbetix.bean.AdPicBean;
import com.garbetix.utlis.ImageHelper;

public class AdTopFragment extends Fragment {
	private View rootView;
	private ImageView adImage;
	/**
	 * onCreate replaces this default with the bean from the arguments before onCreateView reads
	 * it.
	 */
	private AdPicBean adBean = new AdPicBean();
	private int position;
	CountDownTimer countDownTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the argument bundle that newInstance sets.
		position = getArguments().getInt("Pos");
		adBean = (AdPicBean) getArguments().getSerializable("AdPicBean");
	}

	/**
	 * Passing the bean and position as arguments, not as fields, lets the system recreate the
	 * fragment with the same values.
	 */
	public static AdTopFragment newInstance(AdPicBean adPicBean, int position) {
		Bundle args = new Bundle();
		args.putSerializable("AdPicBean", adPicBean);
		args.putInt("Pos", position);
		AdTopFragment fragment = new AdTopFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Return the view of fragment *
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_ad_top, container, false);
		adImage = (ImageView) rootView.findViewById(R.id.img_ad);
		ImageHelper.displayImageNoCache("http://www.papertrade.example/" + adBean.getImg(), adImage);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("AdTopFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("AdTopFragment");
	}

}
