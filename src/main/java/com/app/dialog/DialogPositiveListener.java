/*
 * Handles the positive button of single-button dialogs by passing the owner's title and
 * selectedIndex to the callback with isConfirm true.
 */
package com.app.dialog;

import android.content.DialogInterface;

class DialogPositiveListener implements DialogInterface.OnClickListener {
    final ConfirmDialog owner;

    DialogPositiveListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int which) {
        owner.callback.onResult(owner.title, owner.selectedIndex, true);
    }
}
