/*
 * Opens SelectActivity for a result under request code 200, passing the fragment's current paper
 * type, brand and format.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.activity.SelectActivity;

class OpenSelectClickListener implements View.OnClickListener {
	final SellProdsFragment owner;

	OpenSelectClickListener(SellProdsFragment sellProdsFragment) {
		owner =  sellProdsFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), SelectActivity.class);
		// These keys match the ones SubmitClickListener writes, so both activities receive the
		// filter bundle in the same shape.
		Bundle bundle = new Bundle();
		bundle.putSerializable("PaperTyprBean", owner.paperType);
		bundle.putSerializable("PaperBrandBean", owner.paperBrand);
		bundle.putString("format", owner.format);
		intent.putExtras(bundle);
		owner.startActivityForResult(intent, 200);

	}

}
