/*
 * Shows a tab bar of up to four titles with a sliding indicator image under the selected one. The
 * constructors inflate a fixed layout holding four tab TextViews and the indicator, and attach
 * click listener objects that receive this bar. setTitles hands its list to setTotalTitle, which
 * sizes the indicator to screen width divided by the title count and shows one tab per title.
 * setCurrentPos restyles the tabs, animates the indicator from the old slot to the new one, and
 * reports the position to the listener, so titles must be set first or the slot width is 0.
 */
package com.garbetix.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.utlis.AnimationFactory;
import com.garbetix.utlis.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerTitle2Bar extends LinearLayout {
	private Context context;
	public ImageView indicator;// 动画图片
	public TextView tabText1, tabText2, tabText3, tabText4;// 菜单标题
	public OnBarChangedListener onBarChangedListener;
	private View rootView;
	private LayoutInflater inflater;
	private AnimationFactory animationHelper;// 动画效果帮助类
	private List<String> titles;

	/**
	 * Slot index the indicator was last moved to, which is the start of the next animation.
	 */
	private int currentPos = 0;
	/**
	 * Pixel width of one tab slot, 0 until setTotalTitle runs.
	 */
	private int itemWidth;

	public ViewPagerTitle2Bar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// In the layout editor the views are not inflated and no listeners are attached. The
		// one-argument constructor has no such check.
		if (!isInEditMode()) {
			initViews();
			bindClickListeners();
		}
	}

	public ViewPagerTitle2Bar(Context context) {
		super(context);
		this.context = context;
		initViews();
		bindClickListeners();
	}

	public void setOnBarChangedListener(OnBarChangedListener listener) {
		onBarChangedListener = listener;
	}

	public interface OnBarChangedListener {
		public void onPositionChanged(int position);
	}

	public void setTitles(String title1, String title2, String title3) {
		titles = new ArrayList<String>();
		titles.add(title1);
		titles.add(title2);
		titles.add(title3);

		setTotalTitle(titles);
		// Resets currentPos so the next setCurrentPos animates from slot 0.
		currentPos = 0;
	}

	public void setTitles(String title1, String title2, String title3,
			String title4) {
		titles = new ArrayList<String>();
		titles.add(title1);
		titles.add(title2);
		titles.add(title3);
		titles.add(title4);

		setTotalTitle(titles);
		currentPos = 0;
	}

	public void setTitles(String title1, String title2, String title3,
			String title4, String title5) {
		titles = new ArrayList<String>();
		titles.add(title1);
		titles.add(title2);
		titles.add(title3);
		titles.add(title4);
		titles.add(title5);

		setTotalTitle(titles);
		currentPos = 0;
	}

	private void initViews() {
		inflater = LayoutInflater.from(context);
		// With attachToRoot false, this bar supplies only the layout params, and the explicit
		// addView below attaches the view.
		rootView = inflater.inflate(R.layout.view4pagertitlebar2_view, this,
				false);

		tabText1 = (TextView) rootView.findViewById(R.id.tv_name1);
		tabText2 = (TextView) rootView.findViewById(R.id.tv_name2);
		tabText3 = (TextView) rootView.findViewById(R.id.tv_name3);
		tabText4 = (TextView) rootView.findViewById(R.id.tv_name4);
		indicator = (ImageView) rootView.findViewById(R.id.iv_img);
		addView(rootView);// 添加视图

		animationHelper = new AnimationFactory();
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0);
		indicator.setImageMatrix(matrix);

	}

	private void bindClickListeners() {
		tabText1.setOnClickListener(new Title2Click0Listener(this));
		tabText2.setOnClickListener(new Title2Click1Listener(this));
		tabText3.setOnClickListener(new Title2Click2Listener(this));
		tabText4.setOnClickListener(new Title2Click3Listener(this));
	}

	public void setTotalTitle(List<String> titles) {
		// An empty list makes the divisions below throw ArithmeticException.
		int cout = titles.size();
		// 设置标题栏分隔线的宽度为屏幕宽度的一些
		ViewGroup.LayoutParams para = indicator.getLayoutParams();
		// Example: a 1080 px screen with three titles gives a 360 px indicator and slot width.
		para.width = ScreenUtil.getScreenWidth(context) / cout;
		itemWidth = ScreenUtil.getScreenWidth(context) / cout;
		indicator.setLayoutParams(para);
		// 先隐藏所有导航 视图
		tabText1.setVisibility(View.GONE);
		tabText2.setVisibility(View.GONE);
		tabText3.setVisibility(View.GONE);
		tabText4.setVisibility(View.GONE);

		if (cout == 1) {
			tabText1.setVisibility(View.VISIBLE);
			tabText1.setText(titles.get(0));
		} else if (cout == 2) {
			tabText1.setVisibility(View.VISIBLE);
			tabText2.setVisibility(View.VISIBLE);
			tabText1.setText(titles.get(0));
			tabText2.setText(titles.get(1));
		} else if (cout == 3) {
			tabText1.setVisibility(View.VISIBLE);
			tabText2.setVisibility(View.VISIBLE);
			tabText3.setVisibility(View.VISIBLE);

			tabText1.setText(titles.get(0));
			tabText2.setText(titles.get(1));
			tabText3.setText(titles.get(2));
		} else if (cout == 4) {
			tabText1.setVisibility(View.VISIBLE);
			tabText2.setVisibility(View.VISIBLE);
			tabText3.setVisibility(View.VISIBLE);
			tabText4.setVisibility(View.VISIBLE);
			tabText1.setText(titles.get(0));
			tabText2.setText(titles.get(1));
			tabText3.setText(titles.get(2));
			tabText4.setText(titles.get(3));
		}
	}

	public void setCurrentPos(int position) {

		// Every tab is reset to the normal style, so only the selected one ends up highlighted.
		tabText1.setTextColor(getResources().getColor(R.color.bartext_nor));
		tabText2.setTextColor(getResources().getColor(R.color.bartext_nor));
		tabText3.setTextColor(getResources().getColor(R.color.bartext_nor));
		tabText4.setTextColor(getResources().getColor(R.color.bartext_nor));
		tabText1.setBackgroundColor(getResources().getColor(R.color.white));
		tabText2.setBackgroundColor(getResources().getColor(R.color.white));
		tabText3.setBackgroundColor(getResources().getColor(R.color.white));
		tabText4.setBackgroundColor(getResources().getColor(R.color.white));

		if (position == 0) {// 偏移动画
			// The animation runs from currentPos * itemWidth to position * itemWidth. Example:
			// itemWidth 360, moving from slot 0 to slot 2 goes from 0 to 720.
			indicator.startAnimation(AnimationFactory.createTranslateAnimation(
					currentPos * itemWidth, itemWidth * position, 0, 0, 200, 0));
			currentPos = position;
			tabText1.setTextColor(getResources().getColor(R.color.white));
			tabText1.setBackgroundColor(getResources().getColor(
					R.color.bartext_pre));
		} else if (position == 1) {
			indicator.startAnimation(AnimationFactory.createTranslateAnimation(
					currentPos * itemWidth, itemWidth * position, 0, 0, 200, 0));
			currentPos = position;
			tabText2.setTextColor(getResources().getColor(R.color.white));
			tabText2.setBackgroundColor(getResources().getColor(
					R.color.bartext_pre));
		} else if (position == 2) {
			indicator.startAnimation(AnimationFactory.createTranslateAnimation(
					currentPos * itemWidth, itemWidth * position, 0, 0, 200, 0));
			currentPos = position;
			tabText3.setTextColor(getResources().getColor(R.color.white));
			tabText3.setBackgroundColor(getResources().getColor(
					R.color.bartext_pre));
		} else if (position == 3) {
			indicator.startAnimation(AnimationFactory.createTranslateAnimation(
					currentPos * itemWidth, itemWidth * position, 0, 0, 200, 0));
			currentPos = position;
			tabText4.setTextColor(getResources().getColor(R.color.white));
			tabText4.setBackgroundColor(getResources().getColor(
					R.color.bartext_pre));
		}

		// The listener is called for any position, including one outside 0–3, where no tab is
		// highlighted and currentPos is unchanged.
		if (onBarChangedListener != null) {
			onBarChangedListener.onPositionChanged(position);
		}
	}

}
