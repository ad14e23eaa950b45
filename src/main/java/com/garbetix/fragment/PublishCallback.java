/*
 * Receives the xUtils HTTP callbacks for a publish request started by FastReleaseFragment, driving
 * that fragment's loading dialog and form fields. onStart shows the dialog, and onFailure or
 * onSuccess dismisses it. onSuccess reads status and message from the JSON body, toasts the
 * message, and on status 10002 resets the form and tells the host through the fragment's listener.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.widget.Toast;

import com.garbetix.R;
import com.garbetix.utlis.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class PublishCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final FastReleaseFragment fragment;

    PublishCallback(FastReleaseFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException exception, String msg)
    {
        Log.e("=====onFailure=====>>>>", exception.getExceptionCode() + ":" + msg);
        ToastUtil.show(this.fragment.getActivity(), "提交失败，请重新提交~");
        // Dismissing here pairs with the show in onStart, so the dialog never stays open after a
        // failed request.
        this.fragment.loadingDialog.dismiss();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        this.fragment.loadingDialog.setMessage("正在发布中。。。");
        this.fragment.loadingDialog.show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo)
    {
        // The dialog is dismissed before parsing, so it also closes when the body is not valid
        // JSON.
        this.fragment.loadingDialog.dismiss();
        String result = responseInfo.result;
        Log.e("=====onSuccess=====>>>>", result);
        try
        {
            JSONObject object = new JSONObject(result);
            // A body without an integer status or a string message throws JSONException, which is
            // only printed, so no toast appears and the form is left unchanged.
            int status = object.getInt("status");
            String message = object.getString("message");
            Toast.makeText(this.fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
            // Only status 10002 clears the text and the voice file and disables publishing. Any
            // other status leaves the form as it was, so the user can retry.
            if (status == 10002)
            {
                ToastUtil.show(this.fragment.getActivity(), "发布成功，请耐心等待处理~");
                this.fragment.contentEdit.setText("");
                File file = new File(this.fragment.savePath);
                this.fragment.deleteFolder(file);
                this.fragment.hasVoice = false;
                // Together with setClickable(false), this greys out the submit button until
                // something else turns it back on.
                this.fragment.submitButton.setBackgroundResource(R.drawable.bule_cancel_button2);
                this.fragment.submitButton.setClickable(false);
                this.fragment.listener.onReleaseSubmitted();
            }
            return;
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }
}
