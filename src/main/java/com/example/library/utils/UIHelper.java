/*
 * Keeps one static progress dialog for the app: showing a new one first dismisses the old one, and
 * dismissing always clears the reference. The keyboard helper hides input for a view's window.
 */
package com.example.library.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UIHelper {
    private static ProgressDialog progressDialog;

    /** Shows the one app-wide progress dialog, replacing one that is still showing. */
    public static void showProgressDialog(Context context, String title, String message) {
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(context, title, message);
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so neither the dialog nor its context is
        // held after this call.
        progressDialog = null;
    }

    public static void hideSystemKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
