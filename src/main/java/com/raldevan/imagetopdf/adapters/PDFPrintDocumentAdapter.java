/*
 * Print adapter for an existing PDF file. The layout step opens the file with iText only to count
 * its pages, and the write step copies its bytes unchanged to the print system's descriptor.
 * Whatever page range is asked for, the whole file is written and reported as all pages.
 */
package com.raldevan.imagetopdf.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.itextpdf.text.pdf.PdfReader;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/* Hands a PDF file to the print system as it is: its page count for the layout, its bytes for the write */
public class PDFPrintDocumentAdapter extends PrintDocumentAdapter {
    Context mContext;
    String jobName;
    String path;

    public PDFPrintDocumentAdapter(Context context, String jobName, String path) {
        this.mContext = context;
        this.jobName = jobName;
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        // A layout that is cancelled before it starts is reported at once, without opening the
        // file.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        try {
            PdfReader reader = new PdfReader(path);
            int pageCount = reader.getNumberOfPages();
            reader.close();
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(pageCount)
                    .build();
            // The content counts as changed only when the print attributes differ from the last
            // layout, so otherwise the print system can reuse the output it already has.
            callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
        } catch (IOException e) {
            callback.onLayoutFailed(e.getMessage());
        }
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Cancellation is checked before each 1 KB chunk is written, so a cancel stops the
                // copy within one chunk.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buffer, 0, read);
            }
            // Reports all pages, which matches the unchanged file that was copied.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }
}
