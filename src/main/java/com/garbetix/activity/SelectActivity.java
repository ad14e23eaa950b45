/*
 * Filter screen for paper type, brand and format. It takes the current choices from the intent,
 * shows each one or a placeholder label, and loads the type and brand choice lists from the local
 * paper database. Each list starts with a placeholder entry whose id is -10086, the same id the
 * screen reads as "nothing chosen". onCreate reads the intent before initViews, which reads
 * selectedType, selectedBrand and format, and only afterwards builds the brand list for the chosen
 * type.
 */
package com.garbetix.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.bean.PaperBrandBean;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.db.PaperDatabaseHelper;
import com.garbetix.dialog.BrandPickerDialog;
import com.garbetix.dialog.PaperTypeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件界面
 */
public class SelectActivity extends AppBaseActivity {

	Context context;

	// 标题
	private TextView titleText;
	private LinearLayout titleBar;

	private LinearLayout typeLayout;

	private LinearLayout brandLayout;

	private LinearLayout formatLayout;

	TextView typeText;

	TextView brandText;

	TextView formatText;

	private Button okButton;

	PaperDatabaseHelper repository;

	private List<PaperTyprBean> typeList;

	PaperTypeDialog typeAdapter;

	BrandPickerDialog brandAdapter;

	// 品牌集合
	List<PaperBrandBean> brandList;

	/**
	 * These starting objects are replaced in onCreate by the intent values, which must be present
	 * because getId is called on them without a check.
	 */
	PaperTyprBean selectedType = new PaperTyprBean();

	PaperBrandBean selectedBrand = new PaperBrandBean();

	private String format = "";

	// 默认品牌
	PaperBrandBean defaultBrand;

	// 默认纸种
	private PaperTyprBean defaultType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shai);
		// 获得当前Acitvity的上下文（即Context）
		context = this;
		// 设置标题
		setTitleWithBack(titleText, "筛选条件", titleBar);
		selectedType = (PaperTyprBean) getIntent().getExtras().getSerializable(
				"PaperTyprBean");
		selectedBrand = (PaperBrandBean) getIntent().getExtras().getSerializable(
				"PaperBrandBean");
		format = getIntent().getExtras().getString("format");
		initViews();
		initListeners();
		// 从数据库查询品牌数据
		brandList = new ArrayList<PaperBrandBean>();
		defaultBrand = new PaperBrandBean();
		// -10086 marks the placeholder; initViews checks the chosen ids against this same value to
		// show a label in place of a name.
		defaultBrand.setId(-10086);
		defaultBrand.setName("品牌");
		brandList.add(defaultBrand);
		// Brands are queried by the chosen type id as a string, so this list matches the type
		// chosen at start; with no type chosen the query runs with "-10086".
		brandList.addAll(repository.queryBrands(selectedType.getId() + ""));
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		// 获取数据库
		repository = new PaperDatabaseHelper(context);
		typeLayout = (LinearLayout) this.findViewById(R.id.ly_papertype);
		brandLayout = (LinearLayout) this.findViewById(R.id.ly_paperbrand);
		formatLayout = (LinearLayout) this.findViewById(R.id.ly_format);
		typeText = (TextView) this.findViewById(R.id.tv_papertype);
		brandText = (TextView) this.findViewById(R.id.tv_paperbrand);
		formatText = (TextView) this.findViewById(R.id.tv_format);
		okButton = (Button) this.findViewById(R.id.btn_ok);
		// An id of -10086 means no type is chosen, so the placeholder label is shown.
		if (selectedType.getId() == -10086) {
			typeText.setText("纸种");
		} else {
			typeText.setText(selectedType.getName());
		}
		if (selectedBrand.getId() == -10086) {
			brandText.setText("品牌");
		} else {
			brandText.setText(selectedBrand.getName());
		}
		// An empty format string means no format is chosen; any other value, null included, goes
		// to the else branch.
		if ("".equals(format)) {
			formatText.setText("规格");
		} else {
			formatText.setText(format);
		}
		typeList = new ArrayList<PaperTyprBean>();// 初始化list集合
		defaultType = new PaperTyprBean();
		defaultType.setId(-10086);
		defaultType.setName("纸种");
		typeList.add(defaultType);
		typeList.addAll(repository.queryTypes());
		// The type dialog receives the list with the placeholder as its first entry.
		typeAdapter = new PaperTypeDialog(context, typeList);
	}

	/**
	 * 添加监听器
	 */
	private void initListeners() {
		// 纸种
		typeLayout.setOnClickListener(new SelectPaperClickListener(this));
		// 品牌
		brandLayout.setOnClickListener(new SelectBrandClickListener(this));
		// 规格
		formatLayout.setOnClickListener(new SelectFormatClickListener(this));
		// 确定
		okButton.setOnClickListener(new SelectConfirmClickListener(this));
	}

}
