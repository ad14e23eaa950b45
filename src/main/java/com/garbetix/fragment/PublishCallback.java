package com.garbetix.fragment;

import android.util.Log;
import android.widget.Toast;

import com.garbetix.R;
import com.garbetix.utlis.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the publish request. It always writes back into the FastReleaseFragment it was
 * built with.
 */
class PublishCallback extends com.lidroid.xutils.d.a.d<String> {
    final FastReleaseFragment fragment;

    PublishCallback(FastReleaseFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(com.lidroid.xutils.c.c exception, String msg)
    {
        Log.e("=====onFailure=====>>>>", exception.a() + ":" + msg);
        ToastUtil.show(this.fragment.q(), "提交失败，请重新提交~");
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void d()
    {
        super.d();
        // The dialog is shown here before the request runs. Both the failure and the success path
        // dismiss it.
        this.fragment.progressDialog.setMessage("正在发布中。。。");
        this.fragment.progressDialog.show();
    }

    @Override
    public void a(com.lidroid.xutils.d.e<String> responseInfo)
    {
        // The dialog is dismissed before parsing, so it also closes when the response is not valid
        // JSON.
        this.fragment.progressDialog.dismiss();
        String result = responseInfo.a;
        Log.e("=====onSuccess=====>>>>", result);
        try
        {
            JSONObject object = new JSONObject(result);
            int status = object.getInt("status");
            String message = object.getString("message");
            // The server message is shown for every status, not only for success.
            Toast.makeText(this.fragment.q(), message, Toast.LENGTH_SHORT).show();
            // Only status 10002 clears the text and the image folder and disables publishing. Any
            // other status leaves the form as it was, so the user can retry.
            if (status == 10002)
            {
                ToastUtil.show(this.fragment.q(), "发布成功，请耐心等待处理~");
                this.fragment.contentEdit.setText("");
                File file = new File(this.fragment.imageDir);
                this.fragment.deleteFolder(file);
                this.fragment.canPublish = false;
                this.fragment.publishButton.setBackgroundResource(R.drawable.bule_cancel_button2);
                this.fragment.publishButton.setClickable(false);
                this.fragment.releaseListener.onReleaseSuccess();
            }
            return;
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }
}
