/*
 * Click handler on the user info screen that starts UpUserinfoCompanyActivity, building the intent
 * from the activity's context field and passing no extras.
 */
package com.garbetix.personcenter;

import android.content.Intent;
import android.view.View;

class OpenCompanyEditListener implements View.OnClickListener {
    final UserinfoActivity activity;

    OpenCompanyEditListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context,
                UpUserinfoCompanyActivity.class);
        activity.startActivity(intent);
    }
}
