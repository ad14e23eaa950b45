/*
 * Click handler on the user info screen that starts UpUserinfoNameActivity, building the intent
 * from the activity's context field and passing no extras.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

class OpenNameEditListener implements View.OnClickListener {

    final UserinfoActivity activity;

    OpenNameEditListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                UpUserinfoNameActivity.class);
        activity.startActivity(intent);
    }

}
