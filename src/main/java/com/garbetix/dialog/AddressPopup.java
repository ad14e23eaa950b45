/*
 * Shows a full-screen popup with a title and three controls. Each control reports its own action
 * code to an AddressListener and then closes the popup: 0 for the close image, 1 for the mo button
 * and 2 for the other button. The constructor inflates the layout and wires the click handlers, so
 * setTitle and setListener work at any point after construction. showAtAnchor does not open the
 * window itself. It posts an AddressShowTask, which waits until the anchor has been laid out. The
 * helper classes read the listener, the anchor, the handler and the window through package-visible
 * fields.
 */
package com.garbetix.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbetix.R;

public class AddressPopup {
    public View anchorView = null;
    PopupWindow popup;
    /**
     * new Handler() binds to the Looper of the thread that constructs the popup, so that thread
     * must have one. AddressShowTask posts its retries here.
     */
    Handler handler = new Handler();

    private TextView titleText;
    private Button moButton;
    private ImageView closeImage;
    private Button otherButton;

    public Context context;
    public View contentView;
    public AddressListener listener;

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public AddressPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_adderss, null);
        titleText = (TextView) contentView.findViewById(R.id.tv_textview);
        closeImage = (ImageView) contentView.findViewById(R.id.img_x);
        otherButton = (Button) contentView.findViewById(R.id.btn_other);
        moButton = (Button) contentView.findViewById(R.id.btn_mo);

        popup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bindListeners();
    }

    private void bindListeners() {
        moButton.setOnClickListener(new AddressMoListener(this));
        otherButton.setOnClickListener(new AddressOtherListener(this));
        closeImage.setOnClickListener(new AddressCloseListener(this));
    }

    public void showAtAnchor(View invoker) {
        // AddressShowTask reads this field on every retry, so a later call changes the anchor that
        // a pending task waits for.
        this.anchorView = invoker;
        AddressShowTask addressShowTask = new AddressShowTask(this);
        handler.post(addressShowTask);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }


    /**
     * Does nothing unless the window is showing. Focus is dropped before the window closes, and
     * the anchor is cleared only after a real dismiss.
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
     * Receives the action code of the control that closed the popup: 0 for close, 1 for mo, 2 for
     * other.
     */
    public interface AddressListener {
        void onAction(int action);
    }
}
