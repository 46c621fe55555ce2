/*
 * Shows short toasts; ErrorToast and SuccessToast do the same thing and differ only in name, so
 * the caller supplies the wording.
 */
package com.raldevan.imagetopdf;

import android.content.Context;
import android.widget.Toast;

/* Toast messages */
public class AppManagerClass {

    public static void ErrorToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void SuccessToast(Context mContext, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
