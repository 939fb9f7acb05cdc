/*
 * Receives a dialog's title, its selected index and whether the user confirmed it.
 */
package com.common.callback;

public interface ChoiceCallback {
    void onResult(String title, int selected, boolean isConfirm);
}
