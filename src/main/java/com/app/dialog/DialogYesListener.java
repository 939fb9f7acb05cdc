/*
 * Handles the positive button of confirm dialogs by reporting the owner's title and selectedIndex
 * to the callback with isConfirm true.
 */
package com.app.dialog;

import android.content.DialogInterface;

class DialogYesListener implements DialogInterface.OnClickListener {
    final ConfirmDialog owner;

    DialogYesListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int which) {
        owner.callback.onResult(owner.title, owner.selectedIndex, true);
    }
}
