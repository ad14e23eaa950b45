/*
 * Confirms a NumberPopup by sending action 1 and the trimmed quantity text to its listener, then
 * closing the popup.
 */
package com.garbetix.dialog;

import android.view.View;

class NumberOkListener implements View.OnClickListener {
    final NumberPopup popup;

    NumberOkListener(NumberPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, the button does nothing, not even dismiss.
        if (popup.listener != null) {
            String number = popup.countInput.getText().toString().trim();
            // Only empty text or exactly "0" is refused with a toast. Any other text, such as
            // "00", is passed on unchanged.
            if (number.equals("") || number.equals("0")) {
                com.garbetix.utlis.ToastUtil.show(popup.context, "请填写正确的数量");
            } else {
                popup.listener.onConfirm(1, number);
                popup.dismiss();// 关闭数字框
            }
        }
    }
}
