/*
 * Shows a full-screen popup whose message is rendered as HTML, with either a single confirm button
 * or a row of two buttons, chosen by the type passed to the constructor. The constructor inflates
 * the layout, picks which button row is visible and gives each button its own click handler
 * holding this dialog. show only records the anchor and posts a task to the handler, so any
 * display happens later on the handler's thread, not inside the call. dismiss hides the popup and
 * clears the anchor.
 */
package com.garbetix.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbetix.R;

public class ConfirmDialog {
	private Button okButton;
	private Button cancelButton;
	private Button oneOkButton;
	private LinearLayout oneLayout;
	private LinearLayout twoLayout;
	private TextView messageText;
	PopupWindow popupWindow;
	public Context context;
	public View contentView;
	public View anchorView = null;
	/**
	 * The handler is created with the constructing thread's Looper, so the dialog must be built on
	 * a thread that has one, normally the UI thread.
	 */
	Handler handler = new Handler();
	
	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}
	//type 1 shows ly_one, any other value shows ly_two
		public ConfirmDialog(Context context,String message,int type) {
			this.context = context;
			contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_comfirm, null);
			this.okButton = (Button) contentView.findViewById(R.id.btn_ok);
			this.cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
			this.oneOkButton = (Button) contentView.findViewById(R.id.btn_one_ok);
			this.oneLayout = (LinearLayout) contentView.findViewById(R.id.ly_one);
			this.twoLayout= (LinearLayout) contentView.findViewById(R.id.ly_two);
			this.messageText= (TextView) contentView.findViewById(R.id.tv_name);
			if(type==1){
				this.oneLayout.setVisibility(View.VISIBLE);
				this.twoLayout.setVisibility(View.GONE);
			}
			else{
				this.oneLayout.setVisibility(View.GONE);
				this.twoLayout.setVisibility(View.VISIBLE);
			}
			// The constructor's message is parsed as HTML, so markup such as <b> or <br> renders
			// as formatting.
			this.messageText.setText(Html.fromHtml(message));
			popupWindow = new PopupWindow(contentView,
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			bindListeners();
		}
		//设置监听器
		private void bindListeners() {
			this.okButton.setOnClickListener(new ShareActionOneClick(this));
			this.cancelButton.setOnClickListener(new DialogCloseListener(this));
			this.oneOkButton.setOnClickListener(new DialogDeleteListener(this));
		}
		/**
		 * This only stores the anchor and posts the task. isShowing still returns false
		 * immediately after this call returns.
		 */
		public void show(View anchorView) {
			this.anchorView = anchorView;
			PopupShowOnLayoutTask task = new PopupShowOnLayoutTask(this);
			handler.post(task);
		}
		/**
		 * Replaces the text as plain characters. HTML tags passed here appear literally, unlike
		 * the constructor's message.
		 */
		public void setMessage(String message){
			this.messageText.setText(message);;
		}
		public boolean isShowing() {
			return popupWindow.isShowing();
		}
		/**
		 * A second call, or a call while the popup is not showing, does nothing because of the
		 * isShowing check.
		 */
		public void dismiss() {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.setFocusable(false);
				popupWindow.dismiss();
				anchorView = null;
			}
		}
		/**
		 * Callback carrying a selection index. No code in this class invokes it itself.
		 */
		public interface ConfirmListener {
			void onSelect(int index);
		}
		public ConfirmListener listener;
}
