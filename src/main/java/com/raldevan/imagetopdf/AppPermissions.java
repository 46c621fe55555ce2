/*
 * Checks and requests the storage permissions that the running Android version needs, and offers a
 * dialog that leads to the app's settings page. The constructor stores the activity in a static
 * field that every static method reads, so new AppPermissions(activity) must run first, and the
 * activity from the latest call is the one used. The request result arrives in that activity's
 * onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
 */
package com.raldevan.imagetopdf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/* Storage permission of the screen that created it: read the picked images, write the app folders */
public class AppPermissions {
    public static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Static, so all instances share it and it holds the activity from the latest constructor
     * call.
     */
    static Activity mActivity;

    public AppPermissions(Activity activity) {
        mActivity = activity;
    }

    // what the running SDK level needs
    private static String[] NeededPermissions() {
        // From Android 13 (TIRAMISU), reading images needs READ_MEDIA_IMAGES alone; older versions
        // need both read and write external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean HasPermission() {
        // Every needed permission must be granted, and the first missing one returns false, so on
        // older versions a granted read with a denied write still counts as no permission.
        for (String permission : NeededPermissions()) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void RequestPermissions() {
        ActivityCompat.requestPermissions(mActivity, NeededPermissions(), PERMISSION_REQUEST_CODE);
    }

    // true while the system still shows its own request; false once it was denied for good
    public static boolean CheckRequestPermissionRationale() {
        // A single permission that wants a rationale is enough to return true.
        for (String permission : NeededPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                return true;
            }
        }
        return false;
    }

    // explains the denial and leads to this app's settings page
    public static void OpenSettingDialog() {
        // Reuses the generic confirm dialog layout and fills its header, message and button labels
        // here.
        Dialog settings_dialog = new Dialog(mActivity, R.style.TransparentBackground);
        settings_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settings_dialog.setContentView(R.layout.app_dialog_conform);
        TextView header = settings_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView message = settings_dialog.findViewById(R.id.dialog_conform_txt_message);
        RelativeLayout rel_continue = settings_dialog.findViewById(R.id.dialog_conform_rel_continue);
        RelativeLayout rel_cancel = settings_dialog.findViewById(R.id.dialog_conform_rel_cancel);
        TextView txt_continue = settings_dialog.findViewById(R.id.dialog_conform_txt_continue);
        TextView txt_cancel = settings_dialog.findViewById(R.id.dialog_conform_txt_cancel);

        header.setText("Permission Required");
        message.setText("Storage permission is needed to pick images and save PDF files. Please allow it in the app settings.");
        txt_continue.setText(mActivity.getResources().getString(R.string.lbl_continue));
        txt_cancel.setText(mActivity.getResources().getString(R.string.lbl_cancel));

        rel_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the settings page starts, so it is gone when the
                // user comes back.
                settings_dialog.dismiss();
                // The package: uri built from this app's package name opens the app's own details
                // page, where the permission can be switched on.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mActivity.getPackageName(), null));
                mActivity.startActivity(intent);
            }
        });
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settings_dialog.dismiss();
            }
        });
        settings_dialog.show();
    }
}
