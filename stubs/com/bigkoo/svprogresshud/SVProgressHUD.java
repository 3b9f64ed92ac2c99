// Stand-in for Bigkoo Android-SVProgressHUD 1.0's static API (not served here): one ProgressDialog per Context.
package com.bigkoo.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SVProgressHUD {
    private static final Map<Context, ProgressDialog> sDialogs = new HashMap<Context, ProgressDialog>();

    /** Shows a spinner with the status text over the given Context's window (updates the text if one shows). */
    public static void showWithStatus(Context context, String status) {
        ProgressDialog dialog = sDialogs.get(context);
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            sDialogs.put(context, dialog);
        }
        dialog.setMessage(status);
        dialog.show();
    }

    public static void dismiss(Context context) {
        ProgressDialog dialog = sDialogs.remove(context);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
