/*
 * Full-screen popup for entering a quantity and a price, built from dialog_num_price and wrapped
 * in a PopupWindow. The constructor inflates the layout, looks up the views, shows the unit text
 * and then binds the button, text and close listeners. Those listener classes work on the
 * package-private fields weightEdit, priceEdit, quantity and quantityText, so these fields are
 * state shared across the package. Callers install an OnConfirmListener with setListener, call
 * show with a view to display the popup centred, and close it with dismiss.
 */
package com.garbetix.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbetix.R;

public class NumPriceDialog2 {

	public View contentView;
	public View anchorView = null;
	private PopupWindow popupWindow;
	public Context context;
	private Button okButton;
	private ImageView closeImage;
	/**
	 * Holds the integer quantity that MinusClickListener2 parses and rewrites. It is
	 * package-private so the listener classes can reach it.
	 */
	EditText weightEdit;
	private TextView titleText;
	private TextView unitText;
	EditText priceEdit;
	private ImageButton minusButton;
	private ImageButton addButton;
	/**
	 * Last quantity parsed or set by the step listeners. quantityText holds the same number as the
	 * string written into weightEdit.
	 */
	int quantity;
	String quantityText;
	private LinearLayout topLayout;
	public OnConfirmListener listener;
	
	/**
	 * Callback that callers install through setListener. Nothing in this class calls it directly;
	 * the listener classes read the public listener field.
	 */
	public interface OnConfirmListener {

		public void onConfirm(int counts, String weights,String prices);
	}
	
	public void setListener(OnConfirmListener listener) {
		this.listener = listener;
	}
	
	public NumPriceDialog2(Context context, String unitprice) {

		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_num_price, null);
		
		okButton = (Button) contentView.findViewById(R.id.btn_ok);
		closeImage = (ImageView) contentView.findViewById(R.id.img_x);
		weightEdit = (EditText) contentView.findViewById(R.id.edit_weight_num);
		titleText = (TextView) contentView.findViewById(R.id.tv_textview);
		unitText = (TextView) contentView.findViewById(R.id.tv_unit);
		priceEdit = (EditText) contentView.findViewById(R.id.tv_price);
		minusButton = (ImageButton) contentView.findViewById(R.id.ibtn_minus);
		addButton = (ImageButton) contentView.findViewById(R.id.ibtn_add);
		topLayout = (LinearLayout) contentView.findViewById(R.id.ly_top);
		// The unitprice string is shown as given in the unit label and is not parsed.
		unitText.setText(unitprice);
		
		
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// INPUT_METHOD_NEEDED together with SOFT_INPUT_ADJUST_RESIZE lets the keyboard open for
		// the edit fields and resizes the content instead of covering it.
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Listeners are bound last, so every view lookup has already run before any listener
		// receives this dialog.
		bindListeners();
	}
	
	private void bindListeners() {
		minusButton.setOnClickListener(new MinusClickListener2(this));
		
		addButton.setOnClickListener(new IncrementClickListener(this));
		
		weightEdit.addTextChangedListener(new WeightTextWatcher(this));
		
		okButton.setOnClickListener(new ConfirmClickListener(this));
		
		closeImage.setOnClickListener(new CancelClickListener(this));
		
		topLayout.setOnClickListener(new CloseClickListener(this));
	}

	public void show(View anchorView) {
		this.anchorView = anchorView;
		int loc[] = new int[2];
		anchorView.getLocationOnScreen(loc);
		// Setting a background drawable, outside touch and focus together lets a touch outside or
		// the back key dismiss the popup on older Android versions. Focus is also needed before
		// the EditTexts can take typing.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	/**
	 * Does nothing when the popup is not showing, so repeated calls change nothing. anchorView is
	 * cleared only when the popup is actually dismissed.
	 */
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.setFocusable(false);
			popupWindow.dismiss();
			anchorView = null;
		}
	}

}
