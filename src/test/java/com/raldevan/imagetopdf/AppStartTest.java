/*
 * Resolves the manifest's launcher activity the way a launcher would, starts it through
 * Robolectric, and collects the labels of its visible views into a list that is printed and then
 * checked. The test asserts two things: the launcher is AppStarterActivity, and the home screen
 * shows the expected texts and the Settings button.
 */
package com.raldevan.imagetopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/* The app's start: the launcher activity of the manifest, created as the launcher would; prints what it shows */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheHomeScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // setPackage restricts the resolution to this app's own launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        // The intent is made explicit so the activity is created with the same intent a launcher
        // would send.
        launch.setClassName(context, info.activityInfo.name);
        Activity home = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        List<String> shown = new ArrayList<>();
        collect(home.getWindow().getDecorView(), shown);
        System.out.println("Home screen (" + info.activityInfo.name + "): " + shown);

        assertEquals(AppStarterActivity.class.getName(), info.activityInfo.name);
        assertTrue(shown.containsAll(List.of("Create PDF", "My Files", "[button] Settings", "Ad")));
    }

    private static void collect(View view, List<String> shown) {
        // A hidden view is skipped along with all of its children, so a GONE or INVISIBLE
        // container adds nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView counts only when it has text. A view without text counts only if it has both
        // a content description and a click listener, so an icon described as Settings becomes
        // "[button] Settings".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add(((TextView) view).getText().toString());
        } else if (view.getContentDescription() != null && view.hasOnClickListeners()) {
            shown.add("[button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
