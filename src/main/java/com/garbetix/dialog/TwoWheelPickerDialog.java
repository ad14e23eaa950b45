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

/**
 * Bottom dialog with two wheels; the second lists the children of the item on the first.
 * Subclasses fill the wheels and bind OK.
 */
public abstract class TwoWheelPickerDialog {
    private Dialog dialog;
    public Context context;
    public View contentView;
    private TextView cancelTextView;
    TextView confirmTextView;
    WheelView firstWheelView;
    WheelView secondWheelView;

    TwoWheelPickerDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.selecttext2dialog, null);
        confirmTextView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        firstWheelView = (WheelView) contentView.findViewById(R.id.wheel_text);
        secondWheelView = (WheelView) contentView.findViewById(R.id.wheel_text2);
        dialog = new Dialog(this.context, R.style.cameraShowStyle);
        dialog.setContentView(contentView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        lp.y = com.garbetix.utlis.ScreenUtil.getScreenHeight(this.context);
        lp.width = LayoutParams.FILL_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        cancelTextView.setOnClickListener(new TwoWheelCancelListener(this));
        firstWheelView.addChangingListener(new TwoWheelChangedListener(this));
    }

    /**
     * Fills the second wheel with the children of the item at the first wheel's position.
     */
    abstract void updateSecondWheel();

    int index = 0;

    public void show(int index) {
        dialog.show();
        this.index = index;
    }


    public boolean isShowing() {
        return dialog.isShowing();
    }


    /**
     * Does nothing when the dialog is already hidden.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    class WheelTextAdapter extends com.garbetix.view.wheelWidget.adapters.ArrayWheelAdapter<String> {
        public WheelTextAdapter(Context context, String[] items) {
            super(context, items);

        }
    }
}
