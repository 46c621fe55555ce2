/*
 * Drives AppStarterActivity's buttons under Robolectric, both with and without READ_MEDIA_IMAGES.
 * With the permission, My files creates the app's Downloads and DCIM folders and opens the file
 * list. Without it, the tap starts a permission request, and onRequestPermissionsResult is called
 * by hand to replay each possible answer. The last test follows a back press to the exit screen
 * and tries both of its buttons. Each test builds a fresh, fully set-up home through home().
 */
package com.raldevan.imagetopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/* The home screen's buttons, the storage permission around them, and the exit screen */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * This is the only permission granted or requested here; the request check reads its first
     * entry.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_MEDIA_IMAGES};

    private AppStarterActivity home() {
        return Robolectric.buildActivity(AppStarterActivity.class).setup().get();
    }

    @Test
    public void myFilesWithPermissionCreatesTheFoldersAndOpensMyFiles() {
        // Granted before the activity starts, so the click opens My files directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        AppStarterActivity home = home();
        home.findViewById(R.id.starter_rel_my_pdf).performClick();

        assertEquals(GeneratedFilesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The click must leave both app folders in place, one under Downloads and one under DCIM.
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.APP_FOLDER_NAME).isDirectory());
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + AppConstants.APP_FOLDER_NAME).isDirectory());
    }

    @Test
    public void withoutPermissionTheButtonAsksAndTheAnswerDecides() {
        AppStarterActivity home = home();
        home.findViewById(R.id.starter_rel_my_pdf).performClick();
        // Robolectric records the permission request as a started activity carrying the request
        // action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(STORAGE[0], shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // denied once: the system will ask again, so no dialog
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        // The answer is delivered with the app's request code, as the system would deliver it
        // after its dialog.
        home.onRequestPermissionsResult(AppPermissions.PERMISSION_REQUEST_CODE, STORAGE, denied);
        assertNull(ShadowDialog.getLatestDialog());

        // denied for good: the dialog leads to this app's settings page
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        home.onRequestPermissionsResult(AppPermissions.PERMISSION_REQUEST_CODE, STORAGE, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Continue on the dialog must open this package's app details page in system settings.
        dialog.findViewById(R.id.dialog_conform_rel_continue).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.raldevan.imagetopdf", settings.getDataString());

        // granted: the last tapped button's screen opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // No second click is made, so the screen that opens comes from the tap remembered while
        // the permission was pending.
        home.onRequestPermissionsResult(AppPermissions.PERMISSION_REQUEST_CODE, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(GeneratedFilesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsIconOpensSettings() {
        AppStarterActivity home = home();
        home.findViewById(R.id.img_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreenWhoseButtonsLeaveOrReturnHome() {
        AppStarterActivity home = home();
        // Back must start the exit screen and finish home, rather than only closing.
        home.onBackPressed();
        Intent exitIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitApplicationActivity.class.getName(), exitIntent.getComponent().getClassName());
        assertTrue(home.isFinishing());

        // Both exit screens are built from the intent home sent.
        ExitApplicationActivity exit = Robolectric.buildActivity(ExitApplicationActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.exit_rel_btn_cancel).performClick();
        // Cancel starts a new home screen and closes the exit screen.
        assertEquals(AppStarterActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitApplicationActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.exit_rel_btn_continue).performClick();
        // Continue starts nothing and only finishes.
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertTrue(exit.isFinishing());
    }
}
