/*
 * Checks how ConfirmDialog chooses its buttons from its title and what it reports through
 * ChoiceCallback. Each answer is recorded as the title, the reported selection and the confirm
 * flag joined by spaces. One list comparison therefore checks the whole order of answers.
 */
package com.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.common.callback.ChoiceCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    final List<String> results = new ArrayList<String>();
    final ChoiceCallback callback = (title, selected, isConfirm) -> results.add(title + " " + selected + " " + isConfirm);
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    AlertDialog show(String title) {
        // Shows the dialog for real and returns the latest AlertDialog, which is the one just
        // shown.
        new ConfirmDialog(activity, title, "message", null, 3, callback, "OK", "Cancel").showDialog();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the main looper's queued work so that a callback posted by the click is recorded
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmTitlesGetTwoButtonsAndReportEachAnswer() {
        press(show("Reset Settings"), DialogInterface.BUTTON_POSITIVE);
        press(show("Donate & Remove Ads"), DialogInterface.BUTTON_NEGATIVE);
        show("Reset Settings").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Positive gives true, and negative and cancel both give false; the selection is 2 in
        // every case, though 3 was passed.
        assertEquals(List.of("Reset Settings 2 true", "Donate & Remove Ads 2 false", "Reset Settings 2 false"), results);
    }

    @Test
    public void otherTitlesGetOneButtonThatConfirms() {
        AlertDialog dialog = show("Additional Information");
        // Other titles hide the negative button and leave only OK, and cancelling still reports
        // false.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        show("Set Counter").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Additional Information 2 true", "Set Counter 2 false"), results);
    }
}
