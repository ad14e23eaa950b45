/*
 * Reads the address form on click and sends it to the server, as a new address or as an update.
 * The reply goes to the activity's handler. The province and region ids come from
 * AddressPickedListener and the default flag from DefaultAddressCheckListener. Each holds whatever
 * was last picked or checked.
 */
package com.garbetix.personcenter;

import android.util.Log;
import android.view.View;

import com.garbetix.application.ApiRequests;
import com.garbetix.application.MyApplication;

class SaveAddressClickListener implements View.OnClickListener {
	final ReceivingAddAddressActivity activity;

	SaveAddressClickListener(final ReceivingAddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The account is taken from the application's user bean at click time, not from a value
		// stored earlier.
		this.activity.account = MyApplication.getInstance().getUserBean().getUser_user();
		this.activity.phone = this.activity.phoneEdit.getText().toString();
		this.activity.detailAddress = this.activity.detailEdit.getText().toString();//详细地址
		this.activity.receiver = this.activity.nameEdit.getText().toString();//收件人
		this.activity.postcode = this.activity.postcodeEdit.getText().toString();//邮编
		// Mode "0" adds the address. Mode "1" updates it and also sends addressId. These are two
		// separate checks, so any other mode sends no request at all.
		if (this.activity.mode.equals("0")) {
			ApiRequests.addUserAddress(this.activity.account, this.activity.phone, this.activity.provinceId,
					this.activity.regionId, this.activity.detailAddress, this.activity.receiver, this.activity.defaultFlag,
					this.activity.postcode, this.activity.handler);
		}
		if (this.activity.mode.equals("1")) {
			Log.e("9999", "-------");
			ApiRequests.updateUserAddress(this.activity.account, this.activity.phone,
					this.activity.provinceId, this.activity.regionId, this.activity.detailAddress, this.activity.receiver,
					this.activity.defaultFlag, this.activity.postcode, this.activity.addressId, this.activity.handler);
		}
	}
}
