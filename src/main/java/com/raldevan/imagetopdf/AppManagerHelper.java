package com.raldevan.imagetopdf;

/* App-wide flags */
public class AppManagerHelper {
    // whether an app-open ad may show when the app comes back to the foreground
    public static boolean IS_SHOW_APP_OPEN_AD = false;
}
