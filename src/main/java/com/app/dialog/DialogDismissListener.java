/*
 * Serves as the cancel listener for single-button dialogs and reports the owner's title and
 * selectedIndex with isConfirm false.
 */
package com.app.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnCancelListener {
    final ConfirmDialog owner;

    DialogDismissListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        owner.callback.onResult(owner.title, owner.selectedIndex, false);
    }
}
