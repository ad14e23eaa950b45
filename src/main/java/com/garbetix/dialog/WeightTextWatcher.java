/*
 * Keeps a weight EditText from staying empty by putting "0" back whenever its text is cleared. It
 * can watch the weight field of either a NumPriceDialog or a NumPriceDialog2. It uses that
 * dialog's context for its error toast, and it leaves the other two callbacks empty.
 */
package com.garbetix.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garbetix.utlis.ToastUtil;

class WeightTextWatcher implements TextWatcher{

	 /**
	  * Copies the field and the context when constructed, so the dialog's views must already
	  * exist. NumPriceDialog creates them before binding this watcher.
	  */
	 WeightTextWatcher(NumPriceDialog dialog) {
		this.weightInput = dialog.weightInput;
		this.context = dialog.context;
	}

	 WeightTextWatcher(NumPriceDialog2 dialog) {
		this.weightInput = dialog.weightEdit;
		this.context = dialog.context;
	}

	final EditText weightInput;
	final Context context;


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	 
	 @Override
	 public void beforeTextChanged(CharSequence s, int start, int count,
	   int after) {
	 }
	 
	 /**
	 * 监听改变
	 * @param editable
	 */
	 @Override
	 public void afterTextChanged(Editable editable) {
		 try{
		    if(editable.length()== 0){ 
		    	// setText runs this watcher again, but the text now has length 1, so the refill
		    	// stops after one round.
		    	weightInput.setText("0");
		    } 
		 }catch(Exception e){
			 ToastUtil.showToast(context, "非法字符，请从新输入");
		 }
		}
}
