/*
 * Shows a PointsDialog's popup, centred, once the dialog's anchor view has been measured, polling
 * through the dialog's handler until then.
 */
package com.garbetix.dialog;

import android.view.Gravity;

class ShowPointsRunnable implements Runnable {
		ShowPointsRunnable(PointsDialog dialog) {
			this.dialog = dialog;
		}

		final PointsDialog dialog;

		// retries every 30 ms until the anchor view has been laid out
		@Override
		public void run() {
			// A zero width or height means the anchor has not been laid out yet. A null anchor
			// also falls into the retry branch.
			if (dialog.anchorView != null && dialog.anchorView.getWidth() > 0
					&& dialog.anchorView.getHeight() > 0) {
				int[] location = new int[2];
				dialog.anchorView.getLocationOnScreen(location);
				dialog.popupWindow.showAtLocation(dialog.anchorView, Gravity.CENTER, 0, 0);
				// Removes any still-queued posts of this same instance. Runnables created by other
				// show calls are separate objects and stay queued.
				dialog.handler.removeCallbacks(this);
			}
			else {
				dialog.handler.postDelayed(this, 30L);
			}
		}
	}
