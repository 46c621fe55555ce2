/*
 * Tests PDFViewerActivity as opened from a My files row: loading, the password dialog and
 * printing. Each test writes a PDF with GeneratedFilesActivityTest.writePdf (name, page count,
 * optional password), opens My files, clicks the first row and builds the viewer from the intent
 * that click started. Printing is intercepted by a shadow of PrintManager.print that keeps the
 * print adapter in a static field, so tests call its onLayout and onWrite directly with their own
 * callbacks. The static adapter is reset before every test, so a test that expects no printing
 * sees null.
 */
package com.raldevan.imagetopdf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/* The viewer reached from a My files row: loading, the password dialog and printing */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PDFViewerActivityTest.ShadowPrintSystem.class)
public class PDFViewerActivityTest {

    /* The device's print system: keeps the adapter of the last print job */
    @Implements(PrintManager.class)
    public static class ShadowPrintSystem {
        /**
         * Static, so the shadow instance and the test read the same value. It stays null until
         * print is called.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter,
                                 PrintAttributes attributes) {
            // Only the adapter is kept; the returned print job is null, so nothing in the tests
            // may use it.
            adapter = documentAdapter;
            return null;
        }
    }

    @Before
    public void setUp() {
        ShadowPrintSystem.adapter = null;
    }

    /* Lists My files (holding one PDF) and taps its row */
    static PDFViewerActivity openViewer() throws Exception {
        GeneratedFilesActivity files = GeneratedFilesActivityTest.startMyFiles();
        GeneratedFilesActivityTest.row(files, 0).findViewById(R.id.row_files_rel_main).performClick();
        // The viewer is built from the intent the row click started. The idle lets loading or the
        // password dialog happen before the test looks.
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class,
                shadowOf(files).getNextStartedActivity()).setup().get();
        shadowOf(getMainLooper()).idle();
        return viewer;
    }

    static String shownPages(PDFViewerActivity viewer) {
        // The view with id pdfView is read as a TextView whose text gives the page count, for
        // example "3 pages"; it is empty while nothing is loaded.
        return ((TextView) viewer.findViewById(R.id.pdfView)).getText().toString();
    }

    static void enterPassword(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.dialog_password_et_name)).setText(password);
        // Presses continue, then idles so any new dialog or loading happens before the checks.
        dialog.findViewById(R.id.dialog_password_rel_continue).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void plainPdf_loadsWithoutAskingForAPassword() throws Exception {
        GeneratedFilesActivityTest.writePdf("plain.pdf", 3, null, 1_000_000_000_000L);
        PDFViewerActivity viewer = openViewer();
        assertEquals("3 pages", shownPages(viewer));
        // A PDF without a password opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void protectedPdf_asksUntilTheRightPasswordIsEntered() throws Exception {
        GeneratedFilesActivityTest.writePdf("secret.pdf", 2, "s3cret", 1_000_000_000_000L);
        PDFViewerActivity viewer = openViewer();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals("", shownPages(viewer));

        enterPassword(first, "");
        // An empty password only shows a toast and keeps the same dialog open.
        assertEquals("Please enter password!", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isShowing());

        enterPassword(first, "wrong");
        // A wrong password closes the first dialog and opens a new one.
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertEquals("", shownPages(viewer));

        enterPassword(second, "s3cret");
        // The right password loads both pages and closes the second dialog without opening a
        // third.
        assertEquals("2 pages", shownPages(viewer));
        assertFalse(second.isShowing());
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void protectedPdf_cancelLeavesTheViewer() throws Exception {
        GeneratedFilesActivityTest.writePdf("secret.pdf", 1, "s3cret", 1_000_000_000_000L);
        PDFViewerActivity viewer = openViewer();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_password_rel_cancel).performClick();
        // Cancelling the password dialog finishes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void print_handsThePdfToThePrintSystem() throws Exception {
        File pdf = GeneratedFilesActivityTest.writePdf("print.pdf", 2, null, 1_000_000_000_000L);
        PDFViewerActivity viewer = openViewer();
        viewer.findViewById(R.id.pdf_viewer_rel_print).performClick();
        PrintDocumentAdapter adapter = ShadowPrintSystem.adapter;
        assertNotNull(adapter);

        final PrintDocumentInfo[] layout = new PrintDocumentInfo[1];
        // Null old attributes and null extras; the callback only records the reported document
        // info.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        layout[0] = info;
                    }
                }, null);
        // The layout reports the same page count as the written PDF.
        assertEquals(2, layout[0].getPageCount());

        final PageRange[][] written = new PageRange[1][];
        File out = File.createTempFile("printed", ".pdf");
        // The output file is truncated first, so only what the adapter writes remains.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, ParcelFileDescriptor.open(out,
                        ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = pages;
                    }
                });
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        // Byte-for-byte equal, so the adapter hands over the stored file unchanged.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void printAdapter_reportsCancellationAndMissingFile() throws Exception {
        File pdf = GeneratedFilesActivityTest.writePdf("print.pdf", 1, null, 1_000_000_000_000L);
        PDFViewerActivity viewer = openViewer();
        viewer.findViewById(R.id.pdf_viewer_rel_print).performClick();
        PrintDocumentAdapter adapter = ShadowPrintSystem.adapter;
        // Records which callback fired last; onLayout and onWrite share it.
        final String[] result = new String[1];
        PrintDocumentAdapter.LayoutResultCallback layoutCallback = new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutCancelled() {
                result[0] = "cancelled";
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                result[0] = "layout failed";
            }
        };
        CancellationSignal cancelled = new CancellationSignal();
        // A signal cancelled in advance must end layout with onLayoutCancelled.
        cancelled.cancel();
        adapter.onLayout(null, new PrintAttributes.Builder().build(), cancelled, layoutCallback, null);
        assertEquals("cancelled", result[0]);

        pdf.delete();
        // Once the PDF is deleted, layout must fail rather than report pages.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(), layoutCallback, null);
        assertEquals("layout failed", result[0]);
        // Writing from the missing file must also end in onWriteFailed.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(File.createTempFile("printed", ".pdf"), ParcelFileDescriptor.MODE_READ_WRITE),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFailed(CharSequence error) {
                        result[0] = "write failed";
                    }
                });
        assertEquals("write failed", result[0]);
    }

    @Test
    public void print_refusesAProtectedPdf() throws Exception {
        GeneratedFilesActivityTest.writePdf("secret.pdf", 1, "s3cret", 1_000_000_000_000L);
        PDFViewerActivity viewer = openViewer();
        viewer.findViewById(R.id.pdf_viewer_rel_print).performClick();
        // A protected PDF never reaches the print system, and the viewer shows this toast instead.
        assertNull(ShadowPrintSystem.adapter);
        assertEquals("You can not print Password protected PDF file!", ShadowToast.getTextOfLatestToast());
    }
}
