/*
 * Handles the reply to a save request on the add/edit address screen. It dismisses the loading
 * dialog first, whatever the reply. When what is 10002 it shows a toast chosen by mode, sets the
 * shared reload flag and closes the screen. Any other reply shows msg.obj as the message.
 */
package com.garbetix.personcenter;

import android.os.Handler;
import android.os.Message;

import com.garbetix.application.AppConstants;
import com.garbetix.utlis.ToastUtil;

 class AddAddressHandler extends Handler {
	final ReceivingAddAddressActivity activity;

	AddAddressHandler(final ReceivingAddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(final Message msg) {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		// Mode "1" gives the edit text and "0" the add text; any other mode still sets the flag
		// and finishes, only without a toast.
		if (msg.what == 10002) {
			if(activity.mode.equals("1")){
				ToastUtil.showToast(activity.context, "编辑成功~");
			}else
			if(activity.mode.equals("0")){
				ToastUtil.showToast(activity.context, "添加成功~");
			}
			// 刷新列表
			AppConstants.isLoading = true;
			this.activity.finish();
		} else {
			// msg.obj must be a String here, or the cast throws.
			ToastUtil.showToast(this.activity.context, (String) msg.obj);
		}
	}
}
