/*
 * Presents a full-screen popup for entering a quantity and a unit price, with a unit label, minus
 * and plus buttons, a confirm button and two close targets. The constructor inflates the layout,
 * prepares the popup for soft-keyboard input and gives this dialog to one helper listener per
 * control. Those helpers read and write the package-visible quantity fields and call either
 * dismiss or the NumPriceListener. show displays the popup at once, so the anchor must already be
 * attached to a window.
 */
package com.garbetix.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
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

public class NumPriceDialog {
	/**
	 * Scratch state shared by the plus and minus helpers: the last parsed quantity and its text
	 * form. Each click overwrites both.
	 */
	double quantity;
	String quantityText;
	private Button okButton;
	private ImageButton minusButton;
	private ImageButton addButton;
	private ImageView closeImage;
	private TextView nameText;
	private TextView unitText;
	/**
	 * Package-visible so the helper listeners and the text watcher in this package can read and
	 * replace the entered text.
	 */
	EditText weightInput;
	EditText priceInput;
	private PopupWindow popupWindow;
	private LinearLayout topLayout;
	public Context context;
	public View contentView;
	public View anchorView = null;

	public void setListener(NumPriceListener listener) {
		this.listener = listener;
	}

	
	public NumPriceDialog(Context context,String unit) {
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_num_price_ld, null);
		this.okButton = (Button) contentView.findViewById(R.id.btn_ok);
		this.closeImage = (ImageView) contentView.findViewById(R.id.img_x);
		this.weightInput = (EditText) contentView.findViewById(R.id.edit_weight_num);
		this.nameText = (TextView) contentView.findViewById(R.id.tv_textview);
		this.unitText = (TextView) contentView.findViewById(R.id.tv_unit);
		this.priceInput = (EditText) contentView.findViewById(R.id.tv_price);
		this.minusButton = (ImageButton) contentView.findViewById(R.id.ibtn_minus);
		this.addButton = (ImageButton) contentView.findViewById(R.id.ibtn_add);
		this.topLayout = (LinearLayout) contentView.findViewById(R.id.ly_top);
		//设置数字键盘
		this.weightInput.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The raw input type only chooses the keyboard and does not filter what text is entered,
		// so the helpers still guard their parsing.
		this.unitText.setText(unit);
		popupWindow = new PopupWindow(contentView,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Requests the soft keyboard for the popup and resizes the popup when the keyboard opens,
		// so the inputs stay reachable.
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		bindListeners();
	}
	//设置监听器
	private void bindListeners() {
		this.minusButton.setOnClickListener(new MinusClickListener(this));
		this.addButton.setOnClickListener(new AddClickListener(this));
		this.weightInput.addTextChangedListener(new WeightTextWatcher(this));
		this.okButton.setOnClickListener(new ConfirmPriceClickListener(this));
		this.closeImage.setOnClickListener(new PriceCloseClickListener(this));
		// Tapping the top area dismisses the dialog without calling the listener, the same as
		// tapping the close image.
		this.topLayout.setOnClickListener(new OutsideClickListener(this));
	}
	public void show(View anchorView) {
		this.anchorView = anchorView;
		int[] location = new int[2];
		this.anchorView.getLocationOnScreen(location);
		// The background drawable plus outside-touchable let a touch outside the content dismiss
		// the popup. Making it focusable lets the EditTexts receive keyboard input.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The popup is centred on the screen regardless of where the anchor sits. The anchor only
		// provides the window to attach to.
		popupWindow.showAtLocation(this.anchorView, Gravity.CENTER, 0, 0);
	}
		public boolean isShowing() {
			return popupWindow.isShowing();
		}
		/**
		 * Does nothing when the popup is already hidden. Otherwise it drops focus, hides the popup
		 * and forgets the anchor.
		 */
		public void dismiss() {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.setFocusable(false);
				popupWindow.dismiss();
				anchorView = null;
			}
		}
		public interface NumPriceListener {
			/**
			 * After ConfirmPriceClickListener's checks pass, this receives the key 1 and the
			 * trimmed quantity and price strings.
			 */
			void onConfirm(int key,String weight,String price);
		}
		public NumPriceListener listener;
}
