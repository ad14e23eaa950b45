/*
 * Click handler on the user info screen that opens ReceivingAddressActivity with a "where" extra.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenAddressListListener implements View.OnClickListener {
    final UserinfoActivity activity;

    OpenAddressListListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context,
                ReceivingAddressActivity.class);
        Bundle bundle = new Bundle();
        // The value "0" goes in as a String in the Bundle, so the receiving screen has to read it
        // with getString, not getInt.
        bundle.putString("where", "0");
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
