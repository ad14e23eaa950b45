/*
 * Shows details of one points-mall item in one of two forms, chosen by the "type" extra. A value
 * of "1" is an item not yet exchanged and is read as a FoodsBean; a value of "2" is an exchanged
 * item and is read as a FoodsOKBean. initViews sizes the image to the screen width at a 2:1 ratio,
 * then fills either the exchange panel or the read-only exchanged panel. The exchange button gets
 * a listener only when exchange is allowed. An address returned through onActivityResult is shown
 * in the address panel, and two handlers built with this activity serve the exchange and address
 * flows.
 */
package com.garbetix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbetix.AppBaseActivity;
import com.garbetix.R;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.FoodsBean;
import com.garbetix.bean.FoodsOKBean;
import com.garbetix.bean.ReceivingAddressBean;
import com.garbetix.utlis.DateUtil;
import com.garbetix.utlis.ImageHelper;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.ScreenUtil;

/**
 * 商品详情
 */
public class Points_FoodInfo_Activity extends AppBaseActivity {

	private TextView titleText;
	private LinearLayout backLayout;
	ImageView imageView;
	Context context;

	private LinearLayout foodLayout, foodDarkLayout;
	LinearLayout addressLayout;
	private LinearLayout addressDarkLayout;

	private TextView nameText, scoreText;
	private Button exchangeButton;

	private TextView nameDarkText, scoreDarkText;
	private Button exchangeDarkButton;

	TextView addressText;
	TextView nameTelText;
	TextView timeText;

	private TextView addressDarkText, nameTelDarkText, timeDarkText;

	
	LoadingDialog loadingDialog;

	FoodsBean foodsBean;
	private FoodsOKBean foodsOKBean;
	ReceivingAddressBean receivingAddress;
	
	/**
	 * Holds the "type" extra, which onCreate and initViews compare against "1" and "2".
	 */
	private String type = "";// type = 1的时候为未兑换商品，2为已兑换商品

	Handler exchangeHandler = new PointsFoodInfoHandler(this);
	Handler addressHandler = new PointsExchangeHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_points_foodinfo);
		context = this;
		setTitleWithBack(titleText, "\u5546\u54c1\u8be6\u60c5", backLayout);
		// The extras must contain "type"; if getString returns null, the equals call below throws.
		type = this.getIntent().getExtras().getString("type");
		// Only "1" and "2" load a bean. initViews treats every value other than "1" as exchanged
		// and reads foodsOKBean.
		if (type.equals("1")) {
			foodsBean = (FoodsBean) this.getIntent().getExtras().getSerializable("FoodsBean");
		} else if (type.equals("2")) {
			foodsOKBean = (FoodsOKBean) this.getIntent().getExtras().getSerializable("FoodsOKBean");
		}
		
		initViews();
		initListeners();
	}

	private void initViews() {
		loadingDialog = LoadingDialog.create(this);
		imageView = (ImageView) findViewById(R.id.im_pic);
		int shopImageW = ScreenUtil.getScreenWidth(context);
		ScreenUtil.getScreenHeight(context);
		// The height is half the width; for example, a 1080-pixel-wide screen gives a 1080×540
		// image.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(shopImageW, shopImageW/2);
		imageView.setLayoutParams(lp);
		
		foodLayout = (LinearLayout) findViewById(R.id.ly_food);
		foodDarkLayout = (LinearLayout) findViewById(R.id.ly_food_dark);

		addressLayout = (LinearLayout) findViewById(R.id.ly_address);
		addressDarkLayout = (LinearLayout) findViewById(R.id.ly_address_dark);

		// 未兑换
		nameText = (TextView) findViewById(R.id.tv_name);
		scoreText = (TextView) findViewById(R.id.tv_score);
		exchangeButton = (Button) findViewById(R.id.btn_rui);

		// 已兑换
		nameDarkText = (TextView) findViewById(R.id.tv_name_dark);
		scoreDarkText = (TextView) findViewById(R.id.tv_score_dark);
		exchangeDarkButton = (Button) findViewById(R.id.btn_rui_dark);

		// 地址
		addressText = (TextView) findViewById(R.id.tv_address);
		nameTelText = (TextView) findViewById(R.id.tv_name_tel);
		timeText = (TextView) findViewById(R.id.tv_time);

		addressDarkText = (TextView) findViewById(R.id.tv_address_dark);
		nameTelDarkText = (TextView) findViewById(R.id.tv_name_tel_dark);
		timeDarkText = (TextView) findViewById(R.id.tv_time_dark);
		
		// For "1" the exchange panel is shown and both address panels are hidden. The plain
		// address panel appears only later, in onActivityResult.
		if (type.equals("1")) {// 未兑换
			
			foodLayout.setVisibility(View.VISIBLE);
			foodDarkLayout.setVisibility(View.GONE);

			addressLayout.setVisibility(View.GONE);
			addressDarkLayout.setVisibility(View.GONE);
			// The item's image path is appended to the fixed mall host before the image is loaded.
			ImageHelper.displayImageNoCache("http://www.mall.example/" + foodsBean.getImg(), imageView);
			nameText.setText(foodsBean.getName());
			scoreText.setText(foodsBean.getScore() +"");
			// Stock is checked before balance. Example: with num 0 the out-of-stock label wins
			// whatever the balance is. With num 3, a balance of 50 and a score of 80, the
			// not-enough-points label shows. With num 3, a balance of 100 and a score of 80,
			// exchange is enabled. Only that last branch attaches a click listener, and the other
			// two set the button to not clickable.
			if (foodsBean.getNum() <= 0) {// 库存不足
				exchangeButton.setText("\u5e93\u5b58\u4e0d\u8db3");
				exchangeButton.setBackgroundResource(R.drawable.bule_cancel_button2);
				exchangeButton.setClickable(false);
			} else if (MyApplication.getInstance().getUserBean().getScore() < foodsBean.getScore()) {//积分不足
				exchangeButton.setText("\u79ef\u5206\u4e0d\u8db3");
				exchangeButton.setBackgroundResource(R.drawable.bule_cancel_button2);
				exchangeButton.setClickable(false);
			} else {// 可以兑换
				exchangeButton.setText("\u5151\u6362");
				exchangeButton.setBackgroundResource(R.drawable.btn_blue);
				exchangeButton.setClickable(true);
				exchangeButton.setOnClickListener(new FoodInfoClickListener(this));
			}
			
		} else {// 已兑换

			foodLayout.setVisibility(View.GONE);
			foodDarkLayout.setVisibility(View.VISIBLE);

			addressLayout.setVisibility(View.GONE);
			addressDarkLayout.setVisibility(View.VISIBLE);
			ImageHelper.displayImageNoCache("http://www.mall.example/" + foodsOKBean.getImg(), imageView);
			nameDarkText.setText(foodsOKBean.getName());
			scoreDarkText.setText(foodsOKBean.getScore()+"");
			
			// The label prefix is followed by province, region and street address, joined with no
			// separator.
			addressDarkText.setText("\u6536\u8d27\u5730\u5740\uff1a" + foodsOKBean.getProvince_name() + foodsOKBean.getRegion_name() + foodsOKBean.getAddress());
			// The contact name and mobile number are separated by a run of spaces.
			nameTelDarkText.setText(foodsOKBean.getAddress_name() + "      " + foodsOKBean.getAddress_mobile());
			timeDarkText.setText(foodsOKBean.getConvert_time());
			// Statuses 0 to 3 each get their own label, and any other value falls to the generic
			// exchanged label.
			if (foodsOKBean.getStatus() == 0) {
				exchangeDarkButton.setText("\u5f85\u5ba1\u6838");
			} else if (foodsOKBean.getStatus() == 1) {
				exchangeDarkButton.setText("\u5ba1\u6838\u901a\u8fc7");
			} else if (foodsOKBean.getStatus() == 2) {
				exchangeDarkButton.setText("\u5ba1\u6838\u4e0d\u901a\u8fc7");
			} else if (foodsOKBean.getStatus() == 3) {
				exchangeDarkButton.setText("\u5df2\u53d1\u8d27");
			} else {
				exchangeDarkButton.setText("\u5df2\u5151\u6362");
			}
			
			// In this branch the button keeps the grey style and is made not clickable, whatever
			// the status is.
			exchangeDarkButton.setBackgroundResource(R.drawable.bule_cancel_button2);
			exchangeDarkButton.setClickable(false);
			
		}
	}

	private void initListeners() {

	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 200 with result code 900 is handled, and then data must carry a
		// ReceivingAddressBean extra. Any other result only reaches super.
		if (200 == requestCode
				&& 900 == resultCode) {
			receivingAddress = new ReceivingAddressBean();
			receivingAddress = (ReceivingAddressBean) data
					.getSerializableExtra("ReceivingAddressBean");
			addressText.setText("\u6536\u8d27\u5730\u5740\uff1a" + receivingAddress.getProvince_name()
					+ receivingAddress.getRegion_name()
					+ receivingAddress.getAddress());
			nameTelText.setText(receivingAddress.getName() + "      "
					+ receivingAddress.getMobile());
			// The time shown is the device's current date at the moment the address comes back.
			timeText.setText(DateUtil.currentDate());
			addressLayout.setVisibility(View.VISIBLE);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
