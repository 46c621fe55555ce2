// Stand-in for com.github.barteksc.pdfviewer.listener.OnPageErrorListener (AndroidPdfViewer, not on Maven Central).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
