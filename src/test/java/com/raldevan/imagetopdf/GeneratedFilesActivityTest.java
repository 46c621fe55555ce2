/*
 * Exercises the My files screen end to end. PDFs are written with iText into the app's Downloads
 * subfolder, and the screen is started either directly or from the home button. After waiting for
 * its background scan, the test taps rows and popup menu entries and checks the resulting intents,
 * files, dialogs and toasts. The helpers share one pattern: find a view, click it, then idle the
 * main looper so that posted work runs before anything is asserted. FolderTreeProvider serves a
 * picked folder tree backed by a real temp directory, which gives the copy action a real place to
 * write.
 */
package com.raldevan.imagetopdf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/* My files: listing from the home screen, and each row and menu action */
@RunWith(RobolectricTestRunner.class)
public class GeneratedFilesActivityTest {

    /**
     * This is the folder the tests write into and the app is expected to list: Downloads plus the
     * app folder name, under Robolectric's external storage.
     */
    static File pdfFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
                + File.separator + AppConstants.APP_FOLDER_NAME);
    }

    /* A PDF written with iText into the app folder, modified at the given time (ms) */
    static File writePdf(String name, int pages, String password, long modified) throws Exception {
        File file = new File(pdfFolder(), name);
        // Creates the app folder on first use; otherwise FileOutputStream throws
        // FileNotFoundException for the missing parent.
        file.getParentFile().mkdirs();
        com.itextpdf.text.Document doc = new com.itextpdf.text.Document();
        PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(file));
        // With a password, the file is AES-128 encrypted with printing allowed and the given
        // password as the user password. A null password writes a plain PDF.
        if (password != null) {
            writer.setEncryption(password.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING,
                    PdfWriter.ENCRYPTION_AES_128);
        }
        doc.open();
        // Each turn starts a new page and writes one line on it, so pages is the page count of the
        // file.
        for (int i = 1; i <= pages; i++) {
            doc.newPage();
            doc.add(new Paragraph("Page " + i));
        }
        doc.close();
        // The time is set after close, because writing the file changes it. The list's order and
        // its date text are both checked against this value.
        file.setLastModified(modified);
        return file;
    }

    /* Starts My files and waits for the background scan to fill the list */
    static GeneratedFilesActivity startMyFiles() throws InterruptedException {
        GeneratedFilesActivity activity = Robolectric.buildActivity(GeneratedFilesActivity.class).setup().get();
        awaitList(activity);
        return activity;
    }

    static void awaitList(GeneratedFilesActivity activity) throws InterruptedException {
        View loader = activity.findViewById(R.id.generated_anim_view);
        // the scan's handler and its onPostExecute both hide the loader: settle until it stays hidden
        for (int i = 0, hidden = 0; i < 500 && hidden < 3; i++) {
            // The real sleep lets the scan's worker thread make progress; idle() then runs
            // whatever it has posted to the main looper.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            // The loader must read GONE on three consecutive rounds, and any visible reading
            // resets the count to zero. The 500 rounds of 10 ms cap the wait at about 5 s.
            hidden = loader.getVisibility() == View.GONE ? hidden + 1 : 0;
        }
        // A final 100 ms of looper time also runs work posted with a delay, which idle() alone
        // leaves queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.generated_rv_files);
        // Only laid-out positions have a view holder, so callers ask only for rows that are on
        // screen.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    static int rowCount(Activity activity) {
        // Counts adapter items rather than child views, so rows count whether or not they are laid
        // out. The screen must already have set an adapter.
        return ((RecyclerView) activity.findViewById(R.id.generated_rv_files)).getAdapter().getItemCount();
    }

    /* Taps the row's more icon and then the menu entry */
    static void menu(Activity activity, int position, int entryId) {
        // The more icon opens a popup window that Robolectric records on the application shadow,
        // so the latest popup is the one just opened.
        row(activity, position).findViewById(R.id.row_files_img_more).performClick();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entryId).performClick();
        // Idling runs the entry's action, such as starting an activity or showing a dialog, before
        // the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void myFilesButton_listsPdfsNewestFirstWithSizeAndDate() throws Exception {
        // The time is truncated to whole seconds, since setLastModified may drop sub-second
        // precision and the formatted date must still match.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // The files are written out of order (an hour ago, now, a minute ago), so the expected
        // order can only come from modification times, not from writing order or name.
        File older = writePdf("older.pdf", 1, null, now - 3_600_000);
        writePdf("newest.pdf", 1, null, now);
        writePdf("middle.pdf", 1, null, now - 60_000);

        Application app = RuntimeEnvironment.getApplication();
        // With storage granted, the home button starts My files instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        AppStarterActivity home = Robolectric.buildActivity(AppStarterActivity.class).setup().get();
        home.findViewById(R.id.starter_rel_my_pdf).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(GeneratedFilesActivity.class.getName(), next.getComponent().getClassName());

        // Built from the exact intent the home screen sent, so whatever that intent carries
        // reaches the screen.
        GeneratedFilesActivity files = Robolectric.buildActivity(GeneratedFilesActivity.class, next).setup().get();
        awaitList(files);
        assertEquals(3, rowCount(files));
        assertEquals("newest.pdf", rowText(files, 0, R.id.row_files_txt_name));
        assertEquals("middle.pdf", rowText(files, 1, R.id.row_files_txt_name));
        assertEquals("older.pdf", rowText(files, 2, R.id.row_files_txt_name));
        // Size and date use the same platform formatter and date pattern as the expected values,
        // so the check holds in any locale.
        assertEquals(Formatter.formatFileSize(app, older.length()), rowText(files, 2, R.id.row_files_txt_size));
        assertEquals(new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(now - 3_600_000)),
                rowText(files, 2, R.id.row_files_txt_date_time));
        assertEquals(View.GONE, files.findViewById(R.id.generated_txt_no_data).getVisibility());
    }

    @Test
    public void emptyFolder_showsNoDataText() throws Exception {
        GeneratedFilesActivity files = startMyFiles();
        assertEquals(View.VISIBLE, files.findViewById(R.id.generated_txt_no_data).getVisibility());
        // With no files, no adapter is ever set on the list.
        assertEquals(null, ((RecyclerView) files.findViewById(R.id.generated_rv_files)).getAdapter());
    }

    @Test
    public void rowAndMenuOpen_startViewerOnThatFile() throws Exception {
        // Times 2e12 and 1e12 ms put b.pdf at row 0 and a.pdf at row 1, newest first.
        File newer = writePdf("b.pdf", 1, null, 2_000_000_000_000L);
        File older = writePdf("a.pdf", 1, null, 1_000_000_000_000L);
        GeneratedFilesActivity files = startMyFiles();

        // Tapping the row body at position 1 must open the viewer and record the older file's path
        // in AppConstants.selected_pdf_path.
        row(files, 1).findViewById(R.id.row_files_rel_main).performClick();
        assertEquals(PDFViewerActivity.class.getName(),
                shadowOf(files).getNextStartedActivity().getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), AppConstants.selected_pdf_path);

        // The menu's open entry must behave like a row tap, here for row 0.
        menu(files, 0, R.id.popup_lin_open_file);
        assertEquals(PDFViewerActivity.class.getName(),
                shadowOf(files).getNextStartedActivity().getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), AppConstants.selected_pdf_path);
    }

    @Test
    public void emailAndShare_sendTheFileThroughTheFileProvider() throws Exception {
        TestDevice.shareOneStorage();
        writePdf("mail.pdf", 1, null, 1_000_000_000_000L);
        // Both email and share must carry this content URI rather than a file path.
        String contentUri = "content://com.raldevan.imagetopdf.provider/download/mail.pdf";
        // a share target on the device
        Application app = RuntimeEnvironment.getApplication();
        // An activity in another package that accepts ACTION_SEND of application/pdf, so the app's
        // intents have a target to resolve to.
        ComponentName target = new ComponentName("org.example.share", "org.example.share.ShareActivity");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        pm.addIntentFilterForActivity(target, filter);
        GeneratedFilesActivity files = startMyFiles();

        menu(files, 0, R.id.popup_lin_email);
        // Email goes through a chooser, whose wrapped EXTRA_INTENT is the actual ACTION_SEND;
        // share below is started directly.
        Intent chooser = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals(contentUri, email.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        menu(files, 0, R.id.popup_lin_share);
        Intent share = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals(contentUri, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The read grant lets the receiving app open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /* The device's document provider for the picked folder tree: document id = absolute path.
       A plain provider, since Robolectric queries providers in the pre-O form DocumentsProvider refuses */
    public static class FolderTreeProvider extends TestDevice.ReadOnlyProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Only document creation is expected; any other call fails the test.
            assertEquals(DocumentsContract.METHOD_CREATE_DOCUMENT, method);
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            // The tree's document id is the picked folder's absolute path, so the new document is
            // that folder plus the display name, for example picked/copy.pdf.
            File file = new File(DocumentsContract.getDocumentId(parent), extras.getString(Document.COLUMN_DISPLAY_NAME));
            Bundle out = new Bundle();
            // The new file's path becomes the document id, which query and openFile turn back into
            // a File.
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, file.getPath()));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // MatrixCursor keeps only the requested columns, so the display name is filled only if
            // it was asked for, and every other column stays null.
            cursor.newRow().add(Document.COLUMN_DISPLAY_NAME, new File(DocumentsContract.getDocumentId(uri)).getName());
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the real file in the requested mode, so the copy's writes land in the temp
            // folder.
            return ParcelFileDescriptor.open(new File(DocumentsContract.getDocumentId(uri)),
                    ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void copyTo_copiesTheFileIntoThePickedFolder() throws Exception {
        File pdf = writePdf("copy.pdf", 2, null, 1_000_000_000_000L);
        // A real temp directory serves as the picked folder, and the provider is registered under
        // the authority the tree URI names.
        File picked = Files.createTempDirectory("picked").toFile();
        Robolectric.buildContentProvider(FolderTreeProvider.class).create("org.example.folders");
        GeneratedFilesActivity files = startMyFiles();

        menu(files, 0, R.id.popup_lin_copy_to);
        ShadowActivity.IntentForResult request = shadowOf(files).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri("org.example.folders", picked.getAbsolutePath());
        // Answering the request with the tree URI, as the system folder picker would, hands the
        // folder to the activity's result handling.
        shadowOf(files).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));

        // Byte-for-byte equality shows the whole two-page file was copied.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(new File(picked, "copy.pdf").toPath()));
        assertEquals("Copy files to: " + picked.getName(), ShadowToast.getTextOfLatestToast());

        // the picked folder is gone meanwhile: the failure is told, not a success
        new File(picked, "copy.pdf").delete();
        // A directory can only be deleted once it is empty, which is why the copy is removed
        // first.
        assertTrue(picked.delete());
        menu(files, 0, R.id.popup_lin_copy_to);
        request = shadowOf(files).getNextStartedActivityForResult();
        // The same tree URI now names a missing folder, so creating the document fails and the
        // error toast replaces the success toast.
        shadowOf(files).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals("Could not copy the file!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rename_showsNameWithoutExtensionAndRenamesInTheFolder() throws Exception {
        File pdf = writePdf("report.pdf", 1, null, 1_000_000_000_000L);
        GeneratedFilesActivity files = startMyFiles();

        menu(files, 0, R.id.popup_lin_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.dialog_rename_et_name);
        // The name is offered without .pdf, and the extension comes back on rename, so "final"
        // becomes final.pdf.
        assertEquals("report", name.getText().toString());
        name.setText("final");
        click(dialog, R.id.dialog_rename_rel_continue);
        // Renaming rescans the folder, so the test waits again before reading row 0.
        awaitList(files);

        assertFalse(pdf.exists());
        assertTrue(new File(pdfFolder(), "final.pdf").exists());
        assertEquals("final.pdf", rowText(files, 0, R.id.row_files_txt_name));
    }

    @Test
    public void delete_removesTheFileOnlyAfterConfirming() throws Exception {
        File newer = writePdf("b.pdf", 1, null, 2_000_000_000_000L);
        writePdf("a.pdf", 1, null, 1_000_000_000_000L);
        GeneratedFilesActivity files = startMyFiles();

        menu(files, 0, R.id.popup_lin_delete);
        // Cancel must leave the file in place.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_conform_rel_cancel);
        assertTrue(newer.exists());

        menu(files, 0, R.id.popup_lin_delete);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_conform_rel_continue);
        // After confirming, the folder is rescanned; only a.pdf is left, and it moves up to row 0.
        awaitList(files);
        assertFalse(newer.exists());
        assertEquals(1, rowCount(files));
        assertEquals("a.pdf", rowText(files, 0, R.id.row_files_txt_name));
    }
}
