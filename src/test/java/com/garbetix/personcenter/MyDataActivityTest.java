package com.garbetix.personcenter;

import static com.garbetix.ServerSupport.serverUser;
import static com.garbetix.ServerSupport.text;
import static com.garbetix.ServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.garbetix.R;
import com.garbetix.ServerSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {

	@Before
	public void setUp() throws Exception {
		ServerSupport.freshDevice();
	}

	@Test
	public void showsServerDataAndEditsNameThroughDialog() throws Exception {
		String phone = ServerSupport.loginFreshUser().getUser_user();
		ServerSupport.post("Api/Member/modifyUserInfo?", "username", phone, "field", "user_company", "value", "资料纸业");
		MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		TextView company = (TextView) activity.findViewById(R.id.text_company);
		waitFor(() -> company.getText().length() > 0);
		assertEquals("资料纸业", company.getText().toString());
		assertEquals(phone, text(activity, R.id.text_user_user));

		activity.findViewById(R.id.relativelayout_name).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editText1)).setText("李四");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("李四", serverUser(phone).getString("user_name"));
		assertEquals(MyDataActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
