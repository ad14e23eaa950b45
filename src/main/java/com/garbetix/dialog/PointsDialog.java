/*
 * Shows a full-screen popup with one OK button, which reports index 1 to a PointsListener and then
 * closes the popup. show records the anchor and posts a ShowPointsRunnable. That runnable retries
 * until the anchor has a size, so show can be called from code that runs before layout.
 */
package com.garbetix.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.garbetix.R;

public class PointsDialog {
		private Button okButton;
		PopupWindow popupWindow;
		public Context context;
		public View contentView;
		public View anchorView = null;
		/**
		 * Bound to the constructing thread's Looper. ShowPointsRunnable reposts itself on this
		 * handler until the anchor is measured.
		 */
		Handler handler = new Handler();
		
		public void setListener(PointsListener listener) {
			this.listener = listener;
		}
			public PointsDialog(Context context) {
				this.context = context;
				contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_points_ok, null);
				this.okButton = (Button) contentView.findViewById(R.id.btn_ok);
				popupWindow = new PopupWindow(contentView,
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				bindListeners();
			}
			//设置监听器
			private void bindListeners() {
				this.okButton.setOnClickListener(new PointsOkClickListener(this));
			}
			/**
			 * Returns before the popup appears. The runnable shows it on a later turn of the
			 * message loop.
			 */
			public void show(View anchorView) {
				this.anchorView = anchorView;
				ShowPointsRunnable task = new ShowPointsRunnable(this);
				handler.post(task);
			}
			public boolean isShowing() {
				return popupWindow.isShowing();
			}
			/**
			 * If this is called before the posted runnable has shown the popup, the popup is not
			 * yet showing, so the call does nothing.
			 */
			public void dismiss() {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.setFocusable(false);
					popupWindow.dismiss();
					anchorView = null;
				}
			}
			public interface PointsListener {
				void onSelect(int index);
			}
			public PointsListener listener;
}
