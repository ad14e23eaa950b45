/*
 * Called by RecordButton when a recording is saved: it tells the user, marks the fragment as
 * having a voice clip and enables the submit button.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.widget.Toast;

import com.garbetix.R;
import com.garbetix.utlis.RecordButton;

/**
 * 录音监听
 */

class RecordFinishListener implements RecordButton.RecordFinishedListener {

    final FastReleaseFragment fragment;

    RecordFinishListener(FastReleaseFragment fastReleaseFragment) {
        this.fragment = fastReleaseFragment;
    }

    @Override
    public void onRecordFinished(String url) {
        Log.e("RECORD!!!", "finished!!!!!!!!!! save to " + url);
        Toast.makeText(this.fragment.getActivity(), "亲，录音已完毕！", 0).show();
        // No shown code sets this back to false, so afterwards clearing the text no longer
        // disables the button.
        this.fragment.hasVoice = true;
        this.fragment.submitButton.setBackgroundResource(R.drawable.bule_button);
        this.fragment.submitButton.setClickable(true);
    }
}
