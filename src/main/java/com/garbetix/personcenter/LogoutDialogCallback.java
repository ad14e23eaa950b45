/*
 * On confirmation, clears the signed-in user from the application object and the stored prefs,
 * then closes the settings screen.
 */
package com.garbetix.personcenter;

import android.widget.Toast;

import com.garbetix.MainActivity;
import com.garbetix.application.MyApplication;
import com.garbetix.bean.UserBean;
import com.garbetix.dialog.ConfirmPopup;
import com.garbetix.utlis.PrefsStore;

class LogoutDialogCallback implements ConfirmPopup.ConfirmListener {

	final SetLogoutClickListener owner;
	
	LogoutDialogCallback(SetLogoutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(int result) {
		// Only result 1 logs out; any other result does nothing.
		if (result == 1) {
			// 注销登陆：清空用户信息并关闭界面
			UserBean user = new UserBean();
			MyApplication.getInstance().setUser(user);
			new PrefsStore(owner.activity.context).clearProfession();
			MyApplication.getInstance().setLoggedIn(false);
			Toast.makeText(owner.activity.getApplicationContext(), "成功注销登陆！", Toast.LENGTH_SHORT).show();
			// A static field, so the reset is seen by every later reader in the process.
			MainActivity.areaCode = "1";
			owner.activity.finish();
		}
	}
}
