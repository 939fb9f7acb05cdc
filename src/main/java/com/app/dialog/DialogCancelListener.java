/*
 * Reports a cancelled confirm dialog by passing the owner's title and selectedIndex to its
 * callback with isConfirm false.
 */
package com.app.dialog;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ConfirmDialog owner;

    DialogCancelListener(ConfirmDialog confirmDialog) {
        owner = confirmDialog;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        owner.callback.onResult(owner.title, owner.selectedIndex, false);
    }
}
