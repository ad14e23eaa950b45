/*
 * Screen for posting a quick release as text, a recorded voice clip, or both. onCreateView
 * inflates the layout, initViews finds the views and points the recorder at a fixed file, and
 * bindListeners attaches the helper listeners, which read and write this fragment's
 * package-visible fields: hasVoice and submitButton are shared by ContentTextWatcher,
 * RecordFinishListener and SubmitClickListener2. A submit ends in postRelease, which sends an
 * asynchronous POST. The hosting activity must implement ReleaseCallback, which onAttach checks.
 */
package com.garbetix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garbetix.R;
import com.garbetix.utlis.LoadingDialog;
import com.garbetix.utlis.RecordButton;

import java.io.File;

public class FastReleaseFragment extends Fragment{

	ScrollView scrollView;
	LinearLayout contentLayout;

	EditText contentEdit;
	
	Button submitButton;
	
	// 录音按钮
	private RelativeLayout voiceLayout;
	private RecordButton recordButton = null;
	/**
	 * Set to true by RecordFinishListener once a clip is saved; while it is set the submit button
	 * stays enabled and a submit includes the file at savePath.
	 */
	boolean hasVoice = false;
	String savePath;
	
	private RelativeLayout phoneLayout;
	
	LoadingDialog loadingDialog;
	
	ReleaseCallback listener;
	
	public FastReleaseFragment() {
		super();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 软键盘弹出时平移界面
		getActivity().getWindow().setSoftInputMode(
		WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {  
        View v =inflater.inflate(R.layout.fragment_fast_release, null);
        // initViews must run before bindListeners, which dereferences the views it assigns.
        initViews(v);
        bindListeners();
        return v;  
    }

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name so the analytics library can
		// time the visible period.
		com.umeng.analytics.MobclickAgent.onPageStart("FastRelease");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("FastRelease");
	}

	public void initViews(View v){
        loadingDialog = LoadingDialog.create(getActivity());

		scrollView = (ScrollView) v.findViewById(R.id.sv_all);
		contentLayout = (LinearLayout) v.findViewById(R.id.ly_all);

        phoneLayout = (RelativeLayout) v.findViewById(R.id.relativelayout_phone);
		
		voiceLayout = (RelativeLayout) v.findViewById(R.id.relativelayout_voice);
		contentEdit = (EditText) v.findViewById(R.id.edit_release);
		submitButton = (Button) v.findViewById(R.id.button_submit);
		// Starts disabled; ContentTextWatcher or RecordFinishListener enables it.
		submitButton.setBackgroundResource(R.drawable.bule_cancel_button2);
		submitButton.setClickable(false);
		
		recordButton = (RecordButton) v.findViewById(R.id.record_button);
		// Recording and upload both use this one fixed path, <external storage
		// root>/voice_record.amr.
		savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		savePath = savePath + "/voice_record.amr";
		recordButton.setSavePath(savePath);
        recordButton.setOnFinishedRecordListener(new RecordFinishListener(this));

	}

	public void bindListeners(){

        phoneLayout.setOnClickListener(new PhoneClickListener(this));

        // 提交发布
        submitButton.setOnClickListener(new SubmitClickListener2(this));

        contentEdit.addTextChangedListener(new ContentTextWatcher(this));

		// Every layout pass runs KeyboardLayoutListener, which scrolls to the content when the
		// content layout is much shorter than the root view.
		contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
	}

	public static void scrollToView(final View scrollTarget, final View focusedView) {// 滚动界面到指定控件

		// The Handler binds to the calling thread's looper, so the scroll runs after the current
		// layout pass finishes rather than inside it.
		new Handler().post(new ScrollToInputRunnable(scrollTarget, focusedView));

	}

	/**
	 * 发布监听
	 */
	public interface ReleaseCallback{
		void onReleaseSubmitted();
	}

	/**
	 * 发送发布请求
	 */
	public void postRelease(RequestParams params, String url){

		// A new HttpUtils per call; send is asynchronous and PublishCallback receives the result.
		HttpUtils httpUtils = new HttpUtils();

		// 发送请求
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new PublishCallback(this));
	}

	/**
	 * 删除文件中的所有文件夹和文件
	 */ 
	public void deleteFolder(File f) {
		// listFiles returns null when f is not a directory or cannot be read, so the loop is
		// skipped; f itself is never removed, only its contents.
		File[] fileArr = f.listFiles();
		if (null != fileArr) {
			for (File file : fileArr) {
				if (file.isDirectory()) {
					// Empties the subdirectory first because File.delete fails on a non-empty
					// directory.
					deleteFolder(file);
					try {
						file.delete();
					} catch (Exception e) {
					}
				} else if (file.exists()) {
					deleteFolder(file);
					try {
						if (file.delete()) {
							Log.e("--f.delete();-->>", "删除成功!");
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * 连接 Activity 回调监听
	 */
	@Override  
	public void onAttach(Activity activity) {  
	    super.onAttach(activity);  
	    try { 
	        // The cast fails for an activity that does not implement ReleaseCallback; the rethrown
	        // exception carries the activity's description.
	        listener = (ReleaseCallback) activity; 
	    } catch (ClassCastException e) { 
	        throw new ClassCastException(activity.toString()  
	                + " must implement OnProcurementSelectedListener");  
	    } 
	}
	
}
