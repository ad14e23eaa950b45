/*
 * Reacts to a choice in the share dialog: only action id 1 starts ContactsActivity, through the
 * activity reached via the owning BurlActivityClickListener, and every other id is ignored.
 */
package com.garbetix.personcenter;

import android.content.Intent;

import com.garbetix.contacts.ContactsActivity;
import com.garbetix.dialog.ShareDialog;

class ContactsPickerListener implements ShareDialog.ShareActionListener {
    final BurlActivityClickListener owner;

    ContactsPickerListener(BurlActivityClickListener arg1) {
        this.owner = arg1;
    }

    @Override
    public void onAction(int actionId) {
        if (actionId == 1) {
            Intent intent = new Intent(this.owner.activity.context, ContactsActivity.class);
            this.owner.activity.startActivity(intent);
        }
    }

}
