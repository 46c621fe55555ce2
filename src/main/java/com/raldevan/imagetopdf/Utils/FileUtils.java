/*
 * Maps an image Uri to a path on disk according to its scheme. A file uri gives its path directly.
 * A uri of a provider whose metadata declares FileProvider paths is resolved against that
 * provider's XML roots, and any other content uri is looked up in its DATA column. getPath needs
 * the application context that the constructor stores statically, so an instance must exist first,
 * and every failure ends in null.
 */
package com.raldevan.imagetopdf.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;

/**
 * Turns an image Uri back into its file path: file: uris, FileProvider uris (through the provider's
 * external-path and cache-path roots) and media content uris (through their DATA column).
 * new FileUtils(context) sets the context that the static getPath uses.
 */
public class FileUtils {
    /**
     * The metadata key that points a FileProvider to its paths XML; its presence is how getPath
     * tells a FileProvider apart from other providers.
     */
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";
    private static Context context;

    public FileUtils(Context context) {
        // The application context is kept instead of the caller's, so the static field does not
        // hold on to an activity.
        FileUtils.context = context.getApplicationContext();
    }

    // the file path of the uri, or null when it has none
    public static String getPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // Looks up the provider's declaration together with its metadata; an unknown authority
        // gives null and falls through to the DATA query.
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(uri.getAuthority(), PackageManager.GET_META_DATA);
        if (provider != null && provider.metaData != null && provider.metaData.containsKey(META_DATA_FILE_PROVIDER_PATHS)) {
            return getFileProviderPath(provider, uri);
        }
        return getDataColumn(uri);
    }

    // content://<authority>/<root name>/<path under that root>, the form FileProvider.getUriForFile gives
    private static String getFileProviderPath(ProviderInfo provider, Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The path starts with '/', so the search begins at index 1. For /images/a%20b.jpg, split
        // is 7, the root name is images and the relative path decodes to a b.jpg.
        int split = encodedPath.indexOf('/', 1);
        if (split < 0) {
            return null;
        }
        String rootName = Uri.decode(encodedPath.substring(1, split));
        String relativePath = Uri.decode(encodedPath.substring(split + 1));

        try (XmlResourceParser parser = provider.loadXmlMetaData(context.getPackageManager(), META_DATA_FILE_PROVIDER_PATHS)) {
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Skips every element until a start tag whose name attribute matches the root;
                // only the first match is used.
                if (type != XmlPullParser.START_TAG || !rootName.equals(parser.getAttributeValue(null, "name"))) {
                    continue;
                }
                File base;
                if ("external-path".equals(parser.getName())) {
                    base = Environment.getExternalStorageDirectory();
                } else if ("cache-path".equals(parser.getName())) {
                    base = context.getCacheDir();
                } else {
                    return null;
                }
                String rootPath = parser.getAttributeValue(null, "path");
                // A missing path attribute means the base folder itself. With path Pictures under
                // external-path and relative path a b.jpg, the result is the external storage
                // folder, then Pictures/a b.jpg, canonicalised.
                File root = rootPath == null ? base : new File(base, rootPath);
                return new File(root, relativePath).getCanonicalPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // the DATA column of a media content uri
    private static String getDataColumn(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
