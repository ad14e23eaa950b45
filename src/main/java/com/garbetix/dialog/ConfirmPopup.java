/*
 * Full-screen confirmation popup with yes and no buttons and a tappable top layout. Only the yes
 * button reaches the ConfirmListener, with action 1; the no button and the top layout only dismiss
 * the popup. showAtAnchor opens the window at once, centred on the anchor's window, so the anchor
 * must already be attached to a window. dismiss does nothing unless the popup is showing, so
 * repeated calls are harmless.
 */
package com.garbetix.dialog;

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

public class ConfirmPopup {
    public View anchorView = null;

    private LinearLayout topLayout;

    private Button noButton;
    private Button okButton;

    private PopupWindow popup;

    public Context context;
    public View contentView;
    public ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ConfirmPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.dialog_sure, null);
        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        noButton = (Button) contentView.findViewById(R.id.btn_no);
        topLayout = (LinearLayout) contentView.findViewById(R.id.ly_top);
        popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);


        bindListeners();

    }

    private void bindListeners() {
        topLayout.setOnClickListener(new ConfirmDismissListener(this));

        noButton.setOnClickListener(new ConfirmNoListener(this));

        okButton.setOnClickListener(new ConfirmYesListener(this));
    }

    /**
     * Shows the window immediately, with no wait for layout. The window is always centred,
     * wherever the anchor sits.
     */
    public void showAtAnchor(View invoker) {
        this.anchorView = invoker;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // PopupWindow handles outside touches and the back key only when it has a background, so
        // an empty drawable is set before showing.
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popup.setBackgroundDrawable(bitmapDrawable);
        popup.setOutsideTouchable(true);
        // Focus lets the popup take the back key and input; dismiss turns focus off again before
        // closing.
        popup.setFocusable(true);
        popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }


    /**
     * anchorView is cleared only when a showing popup was actually closed.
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
     * Receives the action code of the confirming control; in the code shown, only the yes button
     * sends one, with the value 1.
     */
    public interface ConfirmListener {
        void onAction(int action);
    }
}
