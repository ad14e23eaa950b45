/*
 * Bottom-anchored selection dialog with a search field and a wheel that lists the names of the
 * given PaperTyprBean items. cateNames follows paperTyprDatas index for index, so the wheel
 * position chosen on confirm maps straight back to the bean passed to PaperTypeListener. Typing a
 * name exactly moves the wheel to that entry. The dialog and its window are built once in the
 * constructor, and show and dismiss can then be called any number of times.
 */
package com.garbetix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.bean.PaperTyprBean;
import com.garbetix.view.wheelWidget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PaperTypeDialog {
    List<PaperTyprBean> paperTyprDatas = new ArrayList<PaperTyprBean>();
    String[] cateNames;

    private Dialog dialog;
    public Context context;
    public View contentView;
    private TextView cancelTextView;
    private TextView confirmTextView;
    WheelView paperTyprWheelView;

    EditText edTopEditText;

    public PaperTypeListener listener;
    public void setListener(PaperTypeListener listener) {
        this.listener = listener;
    }

    public PaperTypeDialog(Context context, List<PaperTyprBean> paperTyprData) {
        this.context = context;
        this.paperTyprDatas = paperTyprData;
        // Names are copied in list order, so wheel position i stands for paperTyprData.get(i). The
        // list is kept by reference, so changing its order or size afterwards breaks that match.
        cateNames = new String[paperTyprData.size()];
        for (int i = 0; i < paperTyprData.size(); i++) {
            cateNames[i] = paperTyprData.get(i).getName();
        }

        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.selecttextdialog, null);
        edTopEditText = (EditText) contentView.findViewById(R.id.ed_top);
        confirmTextView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        paperTyprWheelView = (WheelView) contentView.findViewById(R.id.wheel_text);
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
        // Applies the edited position and size attributes to the dialog's window.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        // Resizes the dialog instead of covering it when the keyboard opens for the search field.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        paperTyprWheelView.setViewAdapter(new WheelTextAdapter(this.context, cateNames));

        bindListeners();

    }

    private void bindListeners() {
        confirmTextView.setOnClickListener(new PaperTypeOkListener(this));

        cancelTextView.setOnClickListener(new PaperTypeCancelListener(this));

        edTopEditText.addTextChangedListener(new PaperTypeSearchWatcher(this));

    }

    private int index = 0;

    /**
     * Shows the dialog with the wheel at whatever position it already has, then stores index.
     */
    public void show(int index) {
        dialog.show();
        this.index = index;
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

    private class WheelTextAdapter extends com.garbetix.view.wheelWidget.adapters.ArrayWheelAdapter<String> {
        public WheelTextAdapter(Context context, String[] items) {
            super(context, items);

        }
    }

    /**
     * Receives the bean at the wheel's current position when ok is tapped.
     */
    public interface PaperTypeListener {
        void onSelected(PaperTyprBean bean);

    }

}
