// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, not on Maven Central).
// It renders no pages: load() opens the file with iText (honouring the password), reports the page
// count or the error to the listeners, and the view shows only the text "N pages".
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.itextpdf.text.pdf.PdfReader;

/**
 * A TextView here, whereas the library's PDFView is a RelativeLayout that draws the pages itself.
 */
public class PDFView extends TextView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage = 0;
        private String password;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        // no annotations, handle or spacing are drawn by the stand-in
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        // pages are never rendered, so no page error can occur
        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /* Opens the document now; the outcome reaches the listeners on the main thread, as after a
           real background load */
        public void load() {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            try {
                // Only the Uri's path is opened as a file, so a content Uri fails here, while the
                // library's fromUri reads any Uri through the ContentResolver.
                PdfReader reader = new PdfReader(uri.getPath(), password == null ? null : password.getBytes());
                final int pageCount = reader.getNumberOfPages();
                reader.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setText(pageCount + " pages");
                        if (onLoadCompleteListener != null) {
                            onLoadCompleteListener.loadComplete(pageCount);
                        }
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageChanged(defaultPage, pageCount);
                        }
                    }
                });
            } catch (final Exception e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setText("");
                        if (onErrorListener != null) {
                            onErrorListener.onError(e);
                        }
                    }
                });
            }
        }
    }
}
