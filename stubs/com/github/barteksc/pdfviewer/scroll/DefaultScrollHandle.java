// Stand-in for com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle (AndroidPdfViewer, not on
// Maven Central). The stand-in PDFView does not scroll, so the handle is only accepted.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * A plain object here; the library's handle is a view, a RelativeLayout.
 */
public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
