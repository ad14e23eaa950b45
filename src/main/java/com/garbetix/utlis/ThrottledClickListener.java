package com.garbetix.utlis;

import android.util.Log;
import android.view.View;

public class ThrottledClickListener implements View.OnClickListener {

	private volatile boolean clickEnabled = true; // call disableClicks() to disable -
											// will be flipped back on in
											// CooldownThread

	// this must be synchronized so no 2 threads can access one clickEnabled
	// at the same time
	private synchronized void disableClicks() {
		clickEnabled = false;
	}

	@Override
	public void onClick(View v) {
		if (clickEnabled) {
			Log.e("", "点击了一下");
			disableClicks();
			// threaded thing to prevent click for a certain time
			new CooldownThread().start();
		}
	}

	private class CooldownThread extends Thread {
		@Override
		public void run() {
			try {
				CooldownThread.sleep(2000); // miliseconds before being clickable
											// again
				clickEnabled = true; // re-enable clicking
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
