/*
 * Handles replies to the quotation request made with this handler. It first dismisses the
 * fragment's loading dialog. Then, depending on what, it opens BurlActivity with the received
 * UrlBean, shows one of two confirm dialogs anchored at priceLayout, or toasts obj as text.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garbetix.bean.UrlBean;
import com.garbetix.dialog.ConfirmDialog;
import com.garbetix.personcenter.BurlActivity;
import com.garbetix.utlis.ToastUtil;

class PersonCenterHandler extends Handler {
    final PersonCenterFragment owner;

    PersonCenterHandler(PersonCenterFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The dialog is dismissed but the field is kept, so PriceClickListener can show the same
        // dialog again on its next tap.
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismiss();
        }

        if (msg.what == 10002) {
            // Any failure in this block, such as obj not being a UrlBean, is swallowed, and no
            // screen opens.
            try {
                UrlBean pricePair = new UrlBean();
                UrlBean urlBean = (UrlBean) msg.obj;
                Intent intent = new Intent(owner.getActivity(), BurlActivity.class);
                Bundle bundle = new Bundle();

                bundle.putSerializable("UrlBean", urlBean);
                intent.putExtras(bundle);
                owner.startActivity(intent);
            } catch (Exception localException) {
            }
        } else if (msg.what == 10003) {
            // The 10003 and 10004 branches differ only in the message text and the listener class,
            // and both listeners only dismiss the dialog.
            ConfirmDialog noPriceDialog = new ConfirmDialog(owner.getActivity(),
                    "您暂无报价信息，请到www.papermarket.example上传报价信息", 1);
            noPriceDialog.show(owner.priceLayout);
            noPriceDialog.setListener(new NoPriceDialogListener(this, noPriceDialog));
        } else if (msg.what == 10004) {
            ConfirmDialog uncompletedDialog = new ConfirmDialog(owner.getActivity(),
                    "您未完善商户信息，请到www.papermarket.example完善商户信息，方可查看我的报价信息", 1);
            uncompletedDialog.show(owner.priceLayout);
            uncompletedDialog.setListener(new IncompleteProfileDialogListener(this, uncompletedDialog));
        } else {
            // Any other what is expected to carry a String in obj.
            ToastUtil.show(owner.getActivity(), (String) msg.obj);
        }
    }
}
