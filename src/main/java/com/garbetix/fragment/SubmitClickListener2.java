/*
 * Decides what a fast-release submit sends, based on whether the trimmed text is empty and whether
 * a voice clip exists. Text only sends username and content; text with voice adds the file at
 * savePath; voice only sends username and the file; neither shows a toast and sends nothing. Each
 * request goes through FastReleaseFragment.postRelease to the same endpoint.
 */
package com.garbetix.fragment;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.garbetix.application.MyApplication;
import com.garbetix.utlis.ToastUtil;

import java.io.File;

class SubmitClickListener2 implements View.OnClickListener {
    final FastReleaseFragment fragment;

    SubmitClickListener2(FastReleaseFragment fastReleaseFragment) {
        this.fragment = fastReleaseFragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.contentEdit.getText().toString().trim().equals("") && !this.fragment.hasVoice) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("username", MyApplication.getInstance().getUserBean().getUser_user());
            params.addBodyParameter("content", this.fragment.contentEdit.getText().toString());
            Log.e("***66***", this.fragment.contentEdit.getText().toString());
            this.fragment.postRelease(params, "http://www.papermarket.example/Api/Member/quickRelease");
        } else if (!this.fragment.contentEdit.getText().toString().trim().equals("") || !this.fragment.hasVoice) {
            if (this.fragment.contentEdit.getText().toString().trim().equals("") || !this.fragment.hasVoice) {
                ToastUtil.showToast(this.fragment.getActivity(), "请确认发布的内容不为空~");
                return;
            }
            RequestParams textVoiceParams = new RequestParams();
            textVoiceParams.addBodyParameter("username", MyApplication.getInstance().getUserBean().getUser_user());
            textVoiceParams.addBodyParameter("content", this.fragment.contentEdit.getText().toString());
            textVoiceParams.addBodyParameter("voice", new File(this.fragment.savePath));
            Log.e("***66***", this.fragment.contentEdit.getText().toString());
            this.fragment.postRelease(textVoiceParams, "http://www.papermarket.example/Api/Member/quickRelease");
        } else {
            RequestParams voiceParams = new RequestParams();
            voiceParams.addBodyParameter("username", MyApplication.getInstance().getUserBean().getUser_user());
            voiceParams.addBodyParameter("voice", new File(this.fragment.savePath));
            Log.e("***66***", this.fragment.contentEdit.getText().toString());
            this.fragment.postRelease(voiceParams, "http://www.papermarket.example/Api/Member/quickRelease");
        }
    }
}
