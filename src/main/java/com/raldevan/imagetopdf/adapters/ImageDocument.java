/*
 * Holds the Uri of one picked image for the grid and the PDF writer; the context passed to the
 * constructor is not kept.
 */
package com.raldevan.imagetopdf.adapters;

import android.content.Context;
import android.net.Uri;

/* One image of the images screen: the Uri it is read from */
public class ImageDocument {
    private Uri imageDocument;

    public ImageDocument(Uri uri, Context context) {
        this.imageDocument = uri;
    }

    public Uri getImageDocument() {
        return imageDocument;
    }

    public void setImageDocument(Uri uri) {
        this.imageDocument = uri;
    }
}
