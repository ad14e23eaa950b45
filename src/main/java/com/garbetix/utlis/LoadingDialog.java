/*
 * Progress dialog with an animated image. create builds it from a fixed style and layout, centers
 * it, allows cancelling and stores it in a static field. onWindowFocusChanged, setMessage and
 * setLoadingMessage all act on that stored dialog, so call create first.
 */
package com.garbetix.utlis;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbetix.R;

public class LoadingDialog extends Dialog {
    private Context context = null;
    /**
     * Holds only the most recent create result and is shared by all instances, so methods called
     * on an earlier dialog act on the newest one.
     */
    private static LoadingDialog customProgressDialog = null;

    public LoadingDialog(Context context){
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        // This constructor leaves context null; create uses this constructor.
        super(context, theme);
    }

    public static LoadingDialog create(Context context){
        customProgressDialog = new LoadingDialog(context,R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.customprogressdialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setCancelable(true);
        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (customProgressDialog == null){
            return;
        }

        // Runs on every focus change, gained or lost. The layout's image must have an
        // AnimationDrawable background, or the cast throws.
        ImageView imageView = (ImageView) customProgressDialog.findViewById(R.id.loadingImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    /**
     * 不做任何设置，仅返回当前对话框
     * @param strMessage
     * @return
     *
     */
    public LoadingDialog setMessage(String strMessage){
        return customProgressDialog;
    }

    public LoadingDialog setLoadingMessage(String strMessage){
        TextView tvMsg = (TextView)customProgressDialog.findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null){
            tvMsg.setText(strMessage);
        }//try to set if the textFiled is not null

        return customProgressDialog;
    }
}
