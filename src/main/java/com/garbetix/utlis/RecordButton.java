package com.garbetix.utlis;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.garbetix.R;

import java.io.File;
import java.io.IOException;

/**
 * 按住录音. Records AMR to the save path while pressed; a dialog shows the input level. Releasing
 * the button finishes the recording and reports the path; a cancelled touch or a dismissed
 * dialog drops it.
 */
public class RecordButton extends Button {

	private String savePath = null;
	private RecordFinishedListener finishedListener;
	private MediaRecorder recorder;
	private Dialog recordDialog;
	private ImageView levelImage;

	/**
	 * voice is silence, mic_2 to mic_5 are rising levels.
	 */
	private static final int[] LEVEL_IMAGES = { R.drawable.voice, R.drawable.mic_2,
			R.drawable.mic_3, R.drawable.mic_4, R.drawable.mic_5 };

	private Handler handler = new Handler();
	private Runnable levelTask = new Runnable() {
		@Override
		public void run() {
			if (recorder != null) {
				// getMaxAmplitude is 0 to 32767 since the last call.
				levelImage.setImageResource(LEVEL_IMAGES[recorder.getMaxAmplitude() * LEVEL_IMAGES.length / 32768]);
				handler.postDelayed(this, 200);
			}
		}
	};

	public RecordButton(Context context) {
		super(context);
	}

	public RecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSavePath(String path) {
		savePath = path;
	}

	public void setOnFinishedRecordListener(RecordFinishedListener listener) {
		finishedListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startRecording();
			break;
		case MotionEvent.ACTION_UP:
			finishRecording();
			break;
		case MotionEvent.ACTION_CANCEL:
			cancelRecording();
			break;
		}
		return true;
	}

	private void startRecording() {
		if (savePath == null) {
			return;
		}
		recordDialog = new Dialog(getContext());
		recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		levelImage = new ImageView(getContext());
		levelImage.setImageResource(R.drawable.voice);
		recordDialog.setContentView(levelImage);
		recordDialog.setOnDismissListener(new RecordDismissListener(this));

		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(savePath);
		try {
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			recorder.release();
			recorder = null;
			ToastUtil.show(getContext(), "录音失败~");
			return;
		}
		setText("松开 结束");
		recordDialog.show();
		handler.postDelayed(levelTask, 200);
	}

	/**
	 * Stops the recorder; returns false when nothing was recording or the recording failed.
	 */
	private boolean stopRecording() {
		if (recorder == null) {
			return false;
		}
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			recorder.release();
			recorder = null;
			setText("按住 说话");
			new File(savePath).delete();
			recordDialog.dismiss();
			return false;
		}
		recorder.release();
		recorder = null;
		setText("按住 说话");
		return true;
	}

	private void finishRecording() {
		if (stopRecording()) {
			recordDialog.dismiss();
			if (finishedListener != null) {
				finishedListener.onRecordFinished(savePath);
			}
		}
	}

	private void cancelRecording() {
		if (stopRecording()) {
			new File(savePath).delete();
			recordDialog.dismiss();
		}
	}

	/**
	 * The dialog went away, for example by the back key: a recording still running is dropped.
	 */
	public void handleDialogDismiss() {
		cancelRecording();
	}

	public interface RecordFinishedListener {
		void onRecordFinished(String path);
	}
}
