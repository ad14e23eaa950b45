/*
 * Bottom-anchored dialog for picking one string from a wheel. It inflates the same layout as
 * PaperTypeDialog but does not use the search field. The constructor builds the window and wires
 * ok and cancel. show sets the wheel position before opening, and the ok handler passes items at
 * the wheel's current position to the StringSelectListener.
 */
package com.garbetix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.view.wheelWidget.WheelView;

public class StringWheelDialog {
    String[] items;

    private Dialog dialog;
    public Context context;
    public View contentView;
    private TextView cancelTextView;
    private TextView confirmTextView;
    WheelView wheelView;
    public StringSelectListener listener;

    public void setListener(StringSelectListener listener) {
        this.listener = listener;
    }

    public StringWheelDialog(Context context, String[] itemList) {
        this.context = context;
        // Kept by reference, and wheel positions index straight into it, so its length and order
        // must stay as they were when the adapter was made.
        this.items = itemList;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.selecttextdialog, null);
        confirmTextView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        wheelView = (WheelView) contentView.findViewById(R.id.wheel_text);
        dialog = new Dialog(this.context, R.style.cameraShowStyle);
        dialog.setContentView(contentView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        // A y offset equal to the full screen height moves the window down as far as it can go, so
        // it sits at the bottom edge.
        lp.y = com.garbetix.utlis.ScreenUtil.getScreenHeight(this.context);
        lp.width = LayoutParams.FILL_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        wheelView.setViewAdapter(new StringWheelAdapter(this.context, this.items));
        bindListeners();
    }

    private void bindListeners() {
        confirmTextView.setOnClickListener(new StringWheelOkListener(this));
        cancelTextView.setOnClickListener(new StringWheelCancelListener(this));
    }

    private int index = 0;

    /**
     * Unlike PaperTypeDialog.show, this method moves the wheel to index before showing. The ok
     * handler later reads items at that position, so index should lie within items.
     */
    public void show(int index) {
        this.index = index;
        wheelView.setCurrentItem(index);
        dialog.show();
    }


    public boolean isShowing() {
        return dialog.isShowing();
    }


    /**
     * Does nothing when the dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private class StringWheelAdapter extends com.garbetix.view.wheelWidget.adapters.ArrayWheelAdapter<String> {
        public StringWheelAdapter(Context context, String[] items) {
            super(context, items);

        }
    }

    public interface StringSelectListener {
        void onSelected(String item);
    }
}
