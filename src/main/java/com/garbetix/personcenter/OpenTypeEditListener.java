/*
 * Click handler on the user info screen that starts UpUserinfoTpyeActivity, building the intent
 * from the activity's context field and passing no extras.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

class OpenTypeEditListener implements View.OnClickListener {

    final UserinfoActivity activity;

    OpenTypeEditListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                UpUserinfoTpyeActivity.class);
        activity.startActivity(intent);
    }
}
