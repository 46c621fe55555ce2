/*
 * Helpers for tests that need device-like storage and content providers. shareOneStorage aligns
 * the public folders with external storage and resets FileProvider's static state.
 * ReadOnlyProvider is a base class whose subclasses supply only the read side.
 */
package com.raldevan.imagetopdf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/* The device's parts that tests play: one shared storage, and providers that only serve reads */
public final class TestDevice {

    // one storage volume, as on a device (Robolectric puts the public folders elsewhere), and
    // FileProvider forgets the roots of earlier tests' folders
    static void shareOneStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is a private static map in FileProvider with no public way to reset it, hence the
        // reflection; emptying it makes the next lookup read the path roots again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Subclasses must still implement query, which ContentProvider leaves abstract; every write
     * here changes nothing and reports null or 0 rows, and getType gives null.
     */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
