/*
 * Filter screen where the user picks a paper type, a brand for that type and a format before
 * opening the sell list. Each choice is held in package-visible fields that the separate click and
 * select listeners read and write. The brand list depends on the chosen type and is rebuilt
 * whenever the type changes. The defaults are placeholder beans named with the labels' placeholder
 * text, so picking them restores the label.
 */
package com.garbetix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.db.PaperDatabaseHelper;
import com.garbetix.dialog.BrandPickerDialog;
import com.garbetix.dialog.PaperTypeDialog;

import java.util.ArrayList;
import java.util.List;

public class SellSelectFragment extends Fragment {

	private LinearLayout papertypeLayout;
	private LinearLayout brandLayout;
	private LinearLayout formatLayout;
	TextView paperTypeText;
	TextView brandText;
	TextView formatText;
	private Button okButton;
	PaperTypeDialog paperTypePicker;
	BrandPickerDialog brandPicker;

	/**
	 * onCreateView replaces this with the placeholder type; the initial bean only covers the time
	 * before the view exists.
	 */
	PaperTyprBean selectedPaperType = new PaperTyprBean();
	PaperBrandBean selectedBrand = new PaperBrandBean();
	private PaperTyprBean defaultPaperType;
	
	private List<PaperTyprBean> paperTypeList;
	/**
	 * Null until the first paper type pick; PaperBrandClickListener refuses to open the brand
	 * picker while it is null.
	 */
	List<PaperBrandBean> brandList;
	PaperDatabaseHelper paperDataSource;
	PaperBrandBean defaultBrand;

	private String formatValue = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 软键盘显示方式

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parentView = inflater.inflate(R.layout.fragment_sellselect, null);
		// The placeholder type and brand share one sentinel id and carry the labels' placeholder
		// text as names. Choosing them in a picker therefore puts the label back to "纸种" or "品牌".
		defaultPaperType = new PaperTyprBean();
		defaultPaperType.setId(-10086);
		defaultPaperType.setName("纸种");
		selectedPaperType = defaultPaperType;

		defaultBrand = new PaperBrandBean();
		defaultBrand.setId(-10086);
		defaultBrand.setName("品牌");
		selectedBrand = defaultBrand;

		// The defaults must exist before initViews, which puts defaultPaperType at the head of the
		// type list. The views must exist before setListeners attaches handlers to them.
		initViews(parentView);
		setListeners();

		return parentView;
	}

	private void initViews(View parentView) {

		paperDataSource = new PaperDatabaseHelper(getActivity());
		papertypeLayout = (LinearLayout) parentView
				.findViewById(R.id.ly_papertype);
		brandLayout = (LinearLayout) parentView
				.findViewById(R.id.ly_paperbrand);
		formatLayout = (LinearLayout) parentView
				.findViewById(R.id.ly_format);
		paperTypeText = (TextView) parentView.findViewById(R.id.tv_papertype);
		brandText = (TextView) parentView.findViewById(R.id.tv_paperbrand);
		formatText = (TextView) parentView.findViewById(R.id.tv_format);
		okButton = (Button) parentView.findViewById(R.id.btn_ok);

		// Types are read from the local database once per view creation. The placeholder comes
		// first as the unfiltered choice, and the dialog is built once and reused on every tap.
		paperTypeList = new ArrayList<PaperTyprBean>();
		paperTypeList.add(defaultPaperType);
		paperTypeList.addAll(paperDataSource.queryTypes());
		paperTypePicker = new PaperTypeDialog(getActivity(), paperTypeList);
	}

	private void setListeners() {

		// 纸种点击事件
		papertypeLayout.setOnClickListener(new PaperTypeClickListener(this));

		// 品牌筛选
		brandLayout.setOnClickListener(new  PaperBrandClickListener(this));

		formatLayout.setOnClickListener(new FormatClickListener(this));
		okButton
				.setOnClickListener(new SubmitClickListener(this));

	}

}
