/*
 * Builds and shows an Android alert dialog from values stored by the constructor, then reports the
 * user's choice through a ChoiceCallback. showDialog chooses between two layouts by an exact match
 * on the title. The two listed titles get a positive button plus a "Cancel" button, and any other
 * title gets only the positive button. The package-private fields are read directly by the
 * listener classes in this package, so the callback receives the title and selectedIndex held when
 * the user acts.
 */
package com.app.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.common.callback.ChoiceCallback;

public class ConfirmDialog {
    Context context;
    ChoiceCallback callback ;
    String title;
    int selectedIndex=0;
    String[] items;
    String positiveText = "";
    String extraText = "";
    String message = "";
    public ConfirmDialog(Context context,
                         String title,
                         String message,
                         String[] items,
                         int checkedItem,
                         ChoiceCallback callback,
                         String positiveText,
                         String extraText){
        this.title =title;
        this.items=items;
        this.context= context;
        // Converts the one-based checkedItem to a zero-based index: checkedItem 1 gives 0, and
        // checkedItem 0 gives -1.
        this.selectedIndex=checkedItem-1;
        this.callback=callback;
        this.positiveText = positiveText;
        this.extraText = extraText;
        this.message = message;
    }


    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // title must be non-null here, because equals is called on it.
        if (title.equals("Donate & Remove Ads") || title.equals("Reset Settings")) { // confirm dialog
            builder.setCancelable(true)
                    .setTitle(title).setMessage(message)
                    .setPositiveButton(positiveText, new DialogYesListener(this))
                    .setNegativeButton("Cancel", new DialogNegativeListener(this))
                    .setOnCancelListener(new DialogCancelListener(this));
        } else {
            builder.setCancelable(true)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, new DialogPositiveListener(this))
                    .setOnCancelListener(new DialogDismissListener(this));
        }

        builder.show();
    }

}
