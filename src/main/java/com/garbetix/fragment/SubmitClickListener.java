/*
 * Opens SellListActivity with the chosen paper type, the brand and the format label's trimmed
 * text. Filters left untouched are passed as their placeholder beans.
 */
package com.garbetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garbetix.activity.SellListActivity;

class SubmitClickListener implements View.OnClickListener {
	final SellSelectFragment owner;

	SubmitClickListener(SellSelectFragment sellSelectFragment) {
		owner = sellSelectFragment;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(owner.getActivity(), SellListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("PaperTyprBean",
				owner.selectedPaperType);
		bundle.putSerializable("PaperBrandBean",
				owner.selectedBrand);
		// The format is read from the label, not from a stored field, so whatever the label shows
		// is what gets sent.
		bundle.putString("format", owner.formatText.getText()
				.toString().trim());
		intent.putExtras(bundle);
		owner.startActivity(intent);

	}

}
