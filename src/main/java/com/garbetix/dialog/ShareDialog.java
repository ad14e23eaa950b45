package com.garbetix.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garbetix.R;
import com.garbetix.bean.AdPicBean;
import com.garbetix.bean.UrlBean;

/**
 * Bottom share popup for an ad page or a quotation page. Its one way to share is by SMS (ly_1):
 * it reports action 1 and the caller opens the contacts list. btn_no closes it.
 */
public class ShareDialog {

    public Context context;
    public View contentView;
    private PopupWindow popupWindow;
    private LinearLayout smsLayout;
    private Button cancelButton;
    public ShareActionListener listener;

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    public ShareDialog(Context context, Activity activity, AdPicBean adPic) {
        this(context);
    }

    public ShareDialog(Context context, Activity activity, UrlBean urlBean) {
        this(context);
    }

    private ShareDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_share, null);
        smsLayout = (LinearLayout) contentView.findViewById(R.id.ly_1);
        cancelButton = (Button) contentView.findViewById(R.id.btn_no);
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        smsLayout.setOnClickListener(new ShareSmsClickListener(this));
        cancelButton.setOnClickListener(new ShareCancelClickListener(this));
    }

    public void show(View anchorView) {
        // A background lets outside touches and the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface ShareActionListener {
        void onAction(int action);
    }
}
