/*
 * Reacts to a share dialog choice: action 1 opens ContactsActivity through the web activity held
 * by the owning click listener, and any other action does nothing.
 */
package com.garbetix.activity;

import android.content.Intent;

import com.garbetix.contacts.ContactsActivity;
import com.garbetix.dialog.ShareDialog;

class ContactsOptionListener implements ShareDialog.ShareActionListener {
    final AdWebClickListener owner;

    ContactsOptionListener(final AdWebClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(int action) {
        if (action == 1) {
            Intent intent = new Intent(owner.webActivity.context,
                    ContactsActivity.class);
            owner.webActivity.startActivity(intent);
        }
    }
}
