/*
 * Click handler on the user info screen that starts UpUserinfoMainActivity, building the intent
 * from the activity's context field and passing no extras.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

class OpenMainEditListener implements View.OnClickListener {
    final UserinfoActivity activity;

    OpenMainEditListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                UpUserinfoMainActivity.class);
        activity.startActivity(intent);
    }

}
