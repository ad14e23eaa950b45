/*
 * Lets the member submit a quick release made of typed text and a voice recording, or call by
 * phone instead. RecordButton saves audio to a fixed file on external storage. The submit button
 * posts the username, the text and that file in one multipart POST. A 10002 status in the reply is
 * reported to the host activity through OnFastReleaseSuccessListener, which onAttach requires the
 * activity to implement.
 */
package com.garbetix.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.garbetix.R;
import com.garbetix.utlis.RecordButton;
import com.garbetix.utlis.SharedPreferenceHelper;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 速发
public class FastRelease extends Fragment {
	private RelativeLayout relativelayout_phone, relativelayout_voice;
	private OnFastReleaseSuccessListener mListener;// --回调接口
	private EditText edit_release;
	private Button button_submit;
	private RecordButton mRecordButton = null;
	private String path;// -录制的音频的存储路径
	/**
	 * Shown from the request's onStart and dismissed in both onSuccess and onFailure.
	 */
	private ProgressDialog dialog;

	// 回调接口
	public interface OnFastReleaseSuccessListener {
		/**
		 * Called only after the server answers with status 10002.
		 */
		public void onFastReleaseSuccess();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resize mode shrinks the host window when the keyboard opens, so the text box and submit
		// button stay reachable.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fast_release, null);
		initData(view);
		// listener() must run after initData, because it uses the views that initData looks up.
		listener();

		return view;
	}

	public void initData(View view) {
		dialog = new ProgressDialog(getActivity());
		relativelayout_phone = (RelativeLayout) view
				.findViewById(R.id.relativelayout_phone);
		relativelayout_voice = (RelativeLayout) view
				.findViewById(R.id.relativelayout_voice);
		edit_release = (EditText) view.findViewById(R.id.edit_release);
		button_submit = (Button) view.findViewById(R.id.button_submit);
		mRecordButton = (RecordButton) view
				.findViewById(R.id.record_button);
		// Every recording is saved to this one fixed path on external storage, and the upload
		// reads the same path.
		path = Environment.getExternalStorageDirectory().getAbsolutePath();
		path += "/garbetix_voice.amr";
		mRecordButton.setSavePath(path);
		mRecordButton.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
			    public void onFinishedRecord(String audioPath) {
                Log.i("RECORD!!!", "finished!!!!!!!!!! save to " + audioPath);
                Toast.makeText(FastRelease.this.getActivity(), "亲，录音已完毕！", Toast.LENGTH_SHORT).show();
            }
        });
	}

	public void listener() {
		relativelayout_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + "020-55501234");
				intent.setData(data);
				startActivity(intent);
			}
		});// -// 点击打开电话拨打器------------
		button_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferenceHelper helper = new SharedPreferenceHelper(
						getActivity(), "username");
				Map<String, String> info_map = helper.getUsernameMessge();
				String phone = info_map.get("username");
				RequestParams requestParams = new RequestParams();
				requestParams.addBodyParameter("username", phone);
				requestParams.addBodyParameter("content", edit_release
						.getText().toString());
				// The file at path is attached as the voice part of the multipart body, next to
				// the typed content, which may be empty.
				requestParams.addBodyParameter("voice", new File(path));
				// upVoice returns before the upload finishes; the dialog and the result are
				// handled in its callback.
				upVoice(requestParams, "http://www.paper-trade.example/Api/Member/quickRelease");
				File voice = new File (path);
				deleteAllFiles(voice);
			}
		});// -//点击提交，上传语音文件，地址------------
	}

	public void upVoice(RequestParams params, String urlString) {
		HttpUtils util = new HttpUtils();
		util.send(HttpRequest.HttpMethod.POST, urlString, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						super.onStart();
						dialog.setMessage("正在发布中。。。");
						dialog.setCancelable(true);
						dialog.show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						dialog.dismiss();
						// The recording is deleted as soon as the server replies, before the
						// status is checked, so it is removed even when the release is not
						// accepted.
						new File(path).delete();
						String result = responseInfo.result;
						Log.e("=====onSuccess=====>>>>", result);
						try {
							JSONObject jsonObject = new JSONObject(result);
							int register_status = jsonObject.getInt("status");
							String message = jsonObject.getString("message");
							// The server's own message is always shown. Status 10002 adds a
							// success toast and notifies the host activity.
							Toast.makeText(getActivity(), message,
									Toast.LENGTH_SHORT).show();
							if (register_status == 10002) {
								Toast.makeText(getActivity(), "发布成功，请耐心等待处理！",
										Toast.LENGTH_SHORT).show();
								mListener.onFastReleaseSuccess();
							} 
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Only logs the failure and hides the dialog. The recording stays on disk,
						// so a later submit sends it again.
						Log.e("=====onFailure=====>>>>", error.getExceptionCode() + ":" + msg);
						dialog.dismiss();
					}
				});
	}

    /**
     * 使用File类来删除文件夹
     * 
     */
    public void deleteAllFiles(File root) {
            // listFiles returns null for a plain file or a missing path, so only a directory's
            // contents are walked, depth first. The root itself is never deleted, and any
            // exception from delete is swallowed.
            File files[] = root.listFiles();
            if (files != null)
                    for (File f : files) {
                            if (f.isDirectory()) { // 判断是否为文件夹
                                    deleteAllFiles(f);
                                    try {
                                            // Runs after the recursive call has emptied the
                                            // directory, since File.delete does not remove a
                                            // non-empty directory.
                                            f.delete();
                                    } catch (Exception e) {
                                    }
                            } else {
                                    if (f.exists()) { // 判断是否存在
                                            // For a plain file this recursive call returns at
                                            // once, because listFiles gives null.
                                            deleteAllFiles(f);
                                            try {
                                                    boolean b = f.delete();
                                                    if(b){
                                                    	Log.e("--f.delete();-->>", "删除成功!");
                                                    }
                                            } catch (Exception e) {
                                            }
                                    }
                            }
                    }
    }


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Attaching fails with a ClassCastException unless the host activity implements
			// OnFastReleaseSuccessListener, which guarantees that mListener is set before
			// upVoice's success path uses it.
			mListener = (OnFastReleaseSuccessListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnProcurementSelectedListener");
		}
	}
}
