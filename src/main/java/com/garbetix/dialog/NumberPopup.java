/*
 * Full-screen popup for whole-number quantities. It shows a name, a unit and a total equal to the
 * unit price times the count, formatted to two decimals. The constructor parses the unit price
 * from carNumber, inflates the layout and wires handlers for minus, plus, text changes, ok, close
 * and the top layout. Those handlers all read and write the package-visible fields countInput,
 * totalText, priceFormat, unitPrice and count. Only the ok handler reaches the NumberListener;
 * close and top-layout taps only dismiss.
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

import java.text.DecimalFormat;

public class NumberPopup {
    public View anchorView = null;
    public NumberListener listener;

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
     * Formats with at least one integer digit and exactly two decimals, so 6 becomes "6.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Parsed once from carNumber in the constructor. The minus, plus and text-watcher handlers
     * multiply it by count for each total.
     */
    double unitPrice = 0;
    /**
     * Count last parsed from countInput by the minus, plus or text-watcher handler.
     */
    int count;
    /**
     * Text written back to countInput by the minus and plus handlers.
     */
    String countText;

    public void setListener(NumberListener listener) {
        this.listener = listener;
    }

    public NumberPopup(Context context, String carName, String carUnit,
                       String carNumber) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.dialog_num, null);
        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        closeImage = (ImageView) contentView.findViewById(R.id.img_x);
        countInput = (EditText) contentView.findViewById(R.id.edit_weight_num);
        nameText = (TextView) contentView.findViewById(R.id.tv_textview);
        unitText = (TextView) contentView.findViewById(R.id.tv_unit);
        totalText = (TextView) contentView.findViewById(R.id.tv_all_price);
        minusButton = (ImageButton) contentView.findViewById(R.id.ibtn_minus);
        plusButton = (ImageButton) contentView.findViewById(R.id.ibtn_add);
        topLayout = (LinearLayout) contentView.findViewById(R.id.ly_top);

        // Double.valueOf throws for a null or non-numeric carNumber, so construction fails before
        // the popup window is created.
        unitPrice = Double.valueOf(carNumber);
        nameText.setText(carName);
        unitText.setText(carUnit);

        // The first total is the raw double text, so a unit price of 8 shows "8.0" until a handler
        // recomputes it with priceFormat.
        totalText.setText(unitPrice + "");
        popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets the soft keyboard open for
        // countInput and resizes the popup instead of covering it.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bindListeners();

    }

    private void bindListeners() {
        minusButton.setOnClickListener(new NumberMinusListener(this));

        plusButton.setOnClickListener(new NumberPlusListener(this));

        // Because this watcher fires on every setText, the minus and plus handlers trigger it as
        // well as typing does.
        countInput.addTextChangedListener(new NumberTextWatcher(this));

        okButton.setOnClickListener(new NumberOkListener(this));

        closeImage.setOnClickListener(new NumberCloseListener(this));

        topLayout.setOnClickListener(new NumberDismissListener(this));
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
     * Repeated calls do nothing once the popup is closed. anchorView is cleared only after a real
     * dismiss.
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
     * NumberOkListener calls this with action 1 and the trimmed count text, after refusing "" and
     * "0".
     */
    public interface NumberListener {
        void onConfirm(int action, String num);
    }

}
