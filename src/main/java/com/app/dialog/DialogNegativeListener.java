/*
 * Handles the "Cancel" button of confirm dialogs by passing the owner's title and selectedIndex to
 * the callback with isConfirm false.
 */
package com.app.dialog;

import android.content.DialogInterface;

class DialogNegativeListener implements DialogInterface.OnClickListener {
    final ConfirmDialog owner;

    DialogNegativeListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, int which) {
        owner.callback.onResult(owner.title, owner.selectedIndex, false);
    }
}
