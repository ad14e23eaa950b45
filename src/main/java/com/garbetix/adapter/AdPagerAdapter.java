/*
 * Feeds the home-screen banner pager. Each page is a freshly inflated layout holding one
 * full-width ad image, loaded without cache from a fixed base address plus the ad's image path,
 * with an AdClickListener bound to that page index. The page view itself is the key object
 * returned to the pager, which is why isViewFromObject compares by equality and destroyItem casts
 * the key back to a View.
 */
package com.garbetix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbetix.R;
import com.garbetix.bean.AdPicBean;
import com.garbetix.utlis.ImageHelper;
import com.garbetix.utlis.ScreenUtil;

import java.util.List;

/**
 * 
* Description:首页广告适配器
 * 
 */
@SuppressLint("InflateParams")
public class AdPagerAdapter extends PagerAdapter {
	/**
	 * 上下文
	 */
	Context context = null;
	/**
	 * 广告对象列表
	 */
	List<AdPicBean> ads = null;

	/**
	 * @param context 上下文
	 * @param ads 广告对象集合
	 */
	public AdPagerAdapter(Context context, List<AdPicBean> ads) {
		super();
		this.context = context;// 初始化
		this.ads = ads;// 初始化
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 移除指定的子view
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// 获取广告的个数
		return this.ads.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 定义填充器
		LayoutInflater inflater = LayoutInflater.from(context);
		// 装载头部View
		View headerAdView = inflater.inflate(R.layout.fragment_ad_top, null);
		// If any step here throws, the bare layout is still added and returned as the page.
		try {
			// 视图id
			headerAdView.setId(position);
			assert headerAdView != null;
			// 定义广告图片
			ImageView adPic = (ImageView) headerAdView.findViewById(R.id.img_ad);
			// The image is screen width by half that height, so a 1080-pixel-wide screen gives a
			// 1080 by 540 banner.
			adPic.setLayoutParams(new LinearLayout.LayoutParams(
					ScreenUtil.getScreenWidth(context),
					ScreenUtil.getScreenWidth(context) / 2));
			// 加载广告图片
			ImageHelper.displayImageNoCache("http://www.papertrade.example/"
					+ ads.get(position).getImg(), adPic);
			// 图片的点击监听
			adPic.setOnClickListener(new AdClickListener(this, position));
		} catch (Exception ex) {
		}
		// 将一个指定的子view添加进容器内
		container.addView(headerAdView, 0);
		return headerAdView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * Returning null keeps no pager state across recreation, matching the empty restoreState.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}
}
