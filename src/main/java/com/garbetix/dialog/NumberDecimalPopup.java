/*
 * Full-screen quantity popup for decimal amounts. It shows a name, a unit and a running total,
 * where the total is the unit price times the entered quantity, formatted to two decimals. The
 * constructor parses the unit price from carNumber, inflates the layout and wires handlers for
 * minus, plus, text changes, ok, close and the top layout. Those handlers read and write the
 * package-visible fields countInput, totalText, priceFormat, unitPrice and value. showAtAnchor
 * shows the popup at once, centred on the anchor's window, and dismiss acts only while the popup
 * is showing.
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

import java.text.DecimalFormat;

public class NumberDecimalPopup {
    public View anchorView = null;
    public NumberDecimalListener listener;

    private LinearLayout topLayout;
    private ImageView closeImage;
    private TextView nameText;
    private TextView unitText;
    TextView totalText;
    private Button okButton;
    private ImageButton minusButton;
    private ImageButton plusButton;
    EditText countInput;

    private PopupWindow popup;

    public Context context;
    public View contentView;


    /**
     * Formats with at least one integer digit and exactly two decimals, so 7 becomes "7.00" and
     * 0.5 becomes "0.50".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Parsed once from carNumber in the constructor. Each recomputed total multiplies it by the
     * current quantity.
     */
    double unitPrice = 0;
    /**
     * Quantity last parsed from countInput by the minus handler.
     */
    double value;
    String valueText;

    public void setListener(NumberDecimalListener listener) {
        this.listener = listener;
    }

    public NumberDecimalPopup(Context context, String carName, String carUnit, String carNumber) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_num_ld, null);
        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        closeImage = (ImageView) contentView.findViewById(R.id.img_x);
        countInput = (EditText) contentView.findViewById(R.id.edit_weight_num);
        nameText = (TextView) contentView.findViewById(R.id.tv_textview);
        unitText = (TextView) contentView.findViewById(R.id.tv_unit);
        totalText = (TextView) contentView.findViewById(R.id.tv_all_price);
        minusButton = (ImageButton) contentView.findViewById(R.id.ibtn_minus);
        plusButton = (ImageButton) contentView.findViewById(R.id.ibtn_add);
        topLayout = (LinearLayout) contentView.findViewById(R.id.ly_top);
        // setRawInputType only chooses a decimal number keyboard. It does not change the key
        // listener, so the field's text is not limited to digits.
        countInput.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Double.valueOf throws for a null or non-numeric carNumber, so construction fails before
        // the popup window is created.
        unitPrice = Double.valueOf(carNumber);
        nameText.setText(carName);
        unitText.setText(carUnit);

        // The first total is the raw double text, so a unit price of 12 shows "12.0" instead of
        // priceFormat output until a handler recomputes it.
        totalText.setText(unitPrice + "");
        popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets the soft keyboard open for
        // countInput and resizes the popup instead of covering it.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bindListeners();

    }

    /**
     * Each handler keeps a reference to this popup and works directly on its package-visible
     * fields. The ok button, the close image and the top layout each get a separate handler.
     */
    private void bindListeners() {
        minusButton.setOnClickListener(new NumberDecimalMinusListener(this));

        plusButton.setOnClickListener(new PriceIncreaseClickListener(this));

        countInput.addTextChangedListener(new PriceTextWatcher(this));

        okButton.setOnClickListener(new AddToCartClickListener(this));

        closeImage.setOnClickListener(new CloseClickListener2(this));

        topLayout.setOnClickListener(new CancelClickListener2(this));
    }

    /**
     * Shows immediately, so the anchor must already be attached to a window. The window is always
     * centred, wherever the anchor sits.
     */
    public void showAtAnchor(View invoker) {
        this.anchorView = invoker;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popup.setBackgroundDrawable(bitmapDrawable);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    /**
     * Repeated calls do nothing once the popup is closed. Focus is dropped before closing, and
     * anchorView is cleared only after a real dismiss.
     */
    public void dismiss() {
        if (popup != null) {
            if (popup.isShowing()) {
                popup.setFocusable(false);
                popup.dismiss();
                anchorView = null;
            }
        }
    }

    /**
     * Callback that carries an action code and the quantity as text; the ok handler decides which
     * codes are sent.
     */
    public interface NumberDecimalListener {
        void onConfirm(int action, String num);
    }

}
