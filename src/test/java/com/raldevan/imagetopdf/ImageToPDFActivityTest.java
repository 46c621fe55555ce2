/*
 * Tests ImageToPDFActivity under Robolectric, from a starting intent through to the PDFs it
 * writes. Each test writes noise or patterned JPEGs into DCIM/Camera and serves them through the
 * fake media provider as content URIs. It then fills AppConstants.array_selected_images, starts
 * the activity, and works the grid (crop, delete, drag), the gallery and camera menu actions, and
 * the save dialog. Crops run through a real UCropActivity built from the intent the activity
 * started, and its answer is handed back with callOnActivityResult. PDF tests wait for
 * ImageToPDFAsync by polling for the started My files screen, then read the PDF from Downloads
 * with iText to check pages, image placement, encryption and image stream size.
 */
package com.raldevan.imagetopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PRStream;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.Matrix;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.raldevan.imagetopdf.Utils.ImageToPDFAsync;
import com.raldevan.imagetopdf.adapters.ImageDocument;
import com.raldevan.imagetopdf.imagepickerfiles.model.Image;
import com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker.ImagePickerLauncherKt;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/* The images screen's jobs, from the intent AppStarterActivity sends, and the PDFs it writes */
@RunWith(RobolectricTestRunner.class)
public class ImageToPDFActivityTest {

    /* The device's media provider: content://media/external/images/media/<n> is the n-th photo written */
    public static class MediaProvider extends TestDevice.ReadOnlyProvider {
        /**
         * Shared by every provider instance and by the photo helpers: a photo's index in this list
         * is the last path segment of its URI. It is static, so setUp clears it for each test.
         */
        static final List<File> photos = new ArrayList<>();

        private File photo(Uri uri) {
            // The last path segment is parsed as the list index. A non-numeric segment throws
            // NumberFormatException, and an index past the end throws IndexOutOfBoundsException.
            return photos.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever projection, selection or order is asked for, the answer is one row with the
            // file's absolute path under DATA and its file name under DISPLAY_NAME.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{photo(uri).getPath(), photo(uri).getName()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The requested mode is ignored; the file is always opened read-only.
            return ParcelFileDescriptor.open(photo(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every photo() file is compressed as JPEG, so one fixed type fits them all.
            return "image/jpeg";
        }
    }

    @Before
    public void setUp() throws Exception {
        TestDevice.shareOneStorage();
        // Without clearing, files from an earlier test would stay in the list, and new URIs would
        // get indices that no longer start at 0.
        MediaProvider.photos.clear();
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
    }

    // a JPEG of that size in DCIM/Camera, served by the media provider
    private static Uri photo(int width, int height) throws Exception {
        return photo(noise(width, height));
    }

    private static Uri photo(Bitmap picture) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
        dir.mkdirs();
        // The file number is the list size before the add, and the URI index below is the size
        // after the add minus one, so both are the same n. For example, the third photo is
        // photo2.jpg at .../media/2.
        File file = new File(dir, "photo" + MediaProvider.photos.size() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 keeps JPEG loss small enough for the colour checks in the crop test to
            // fit within their tolerance of 16.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaProvider.photos.add(file);
        return Uri.parse("content://media/external/images/media/" + (MediaProvider.photos.size() - 1));
    }

    // a photo of that size: noise, so that JPEG quality shows in its size
    private static Bitmap noise(int width, int height) {
        int[] pixels = new int[width * height];
        // The seed depends only on the size, so the same dimensions always give the same pixels
        // (for 40x60 the seed is 40060).
        java.util.Random random = new java.util.Random(width * 1000 + height);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is forced to 0xFF, and random.nextInt gives the 24 colour bits, so
            // every pixel is opaque.
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // the images screen as AppStarterActivity opens it after the picker
    private static ImageToPDFActivity start(Uri... picked) {
        return screen(picked).get();
    }

    private static ActivityController<ImageToPDFActivity> screen(Uri... picked) {
        // A fresh list replaces whatever an earlier test left. Each Image gets the same name, 0L
        // and an empty last argument; only the URI varies.
        AppConstants.array_selected_images = new ArrayList<>();
        for (Uri uri : picked) {
            AppConstants.array_selected_images.add(new Image(uri, "photo.jpg", 0L, ""));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToPDFActivity.class)
                .putExtra("ActivityAction", "FileSearch");
        // setup() runs create, start and resume. The idle that follows runs work posted to the
        // main looper, such as list and thumbnail updates, before the tests inspect the grid.
        ActivityController<ImageToPDFActivity> screen = Robolectric.buildActivity(ImageToPDFActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<Uri> listed() {
        List<Uri> uris = new ArrayList<>();
        // ImageToPDFActivity.documents is a static list in display order, so the URIs come back in
        // the order the grid shows them.
        for (ImageDocument document : ImageToPDFActivity.documents) {
            uris.add(document.getImageDocument());
        }
        return uris;
    }

    private static View cell(ImageToPDFActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.img_pdf_rv_images);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for such a cell fails with NullPointerException.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int[] size(Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeStream read only the header and fill outWidth and
        // outHeight without decoding any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri), null, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    // runs the crop screen the activity started, drags across the shown image from one source pixel
    // to another (if given), presses Crop and hands its answer back; returns the cropped file's Uri
    private static Uri cropThroughUCrop(ImageToPDFActivity activity, float[] from, float[] to) {
        // Takes the next for-result intent, so call it right after the click that started the crop
        // screen.
        return cropThroughUCrop(activity, shadowOf(activity).getNextStartedActivityForResult(), from, to);
    }

    // the same for a crop screen that was started before the activity was recreated
    private static Uri cropThroughUCrop(ImageToPDFActivity activity, IntentForResult started, float[] from, float[] to) {
        // Fails at once if the activity started anything other than UCropActivity.
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the crop layout's order of children: child 1 is taken as the image view, and
        // the last child as the Crop control.
        ViewGroup screen = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        if (from != null) {
            ImageView image = (ImageView) screen.getChildAt(1);
            // mapPoints turns source-pixel coordinates into view coordinates in place, so the
            // caller's from and to arrays are overwritten.
            image.getImageMatrix().mapPoints(from);
            image.getImageMatrix().mapPoints(to);
            long t = SystemClock.uptimeMillis();
            // One down, one move at 50 ms and an up at 100 ms. For (8,8)→(40,32) the crop test
            // expects the result to be the 32 by 24 area between those source pixels.
            image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to[0], to[1], 0));
        }
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        // Checked before forwarding, so a failed crop stops here rather than as a wrong list
        // later.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The original request code lets the activity match the answer to its crop request. The
        // idle lets the list and grid update before the caller reads them.
        shadowOf(activity).callOnActivityResult(started.requestCode, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return UCrop.getOutput(shadowOf(crop).getResultIntent());
    }

    // waits for the PDF task to end: it then opens My files
    private static Intent awaitFilesScreen(Activity activity) throws InterruptedException {
        // Up to 1000 rounds with a 10 ms sleep each, about 10 s in all. Each round idles the main
        // looper so the task's main-thread completion runs. The first started activity marks the
        // end.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the PDF task did not end");
    }

    private static File pdf(String name) {
        // The PDF path is Downloads/<APP_FOLDER_NAME>/<name>.pdf.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + AppConstants.APP_FOLDER_NAME), name + ".pdf");
    }

    private static void assertPages(PdfReader reader, float[]... sizes) {
        // iText numbers pages from 1. Each size is checked within half a point.
        assertEquals(sizes.length, reader.getNumberOfPages());
        for (int i = 0; i < sizes.length; i++) {
            Rectangle page = reader.getPageSize(i + 1);
            assertEquals(sizes[i][0], page.getWidth(), 0.5);
            assertEquals(sizes[i][1], page.getHeight(), 0.5);
        }
    }

    // the save dialog filled in and saved
    private static void save(ImageToPDFActivity activity, String name, String password, int pageSize, int orientation) {
        // pageSize and orientation are spinner positions. The click opens the save dialog, which
        // getLatestDialog then picks up.
        activity.findViewById(R.id.img_pdf_rel_convert_to_pdf).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_save_et_file_name)).setText(name);
        // A null password leaves the secure box unchecked and the password field empty.
        if (password != null) {
            ((CheckBox) dialog.findViewById(R.id.dialog_save_chk_secure)).setChecked(true);
            ((EditText) dialog.findViewById(R.id.dialog_save_et_password)).setText(password);
        }
        ((Spinner) dialog.findViewById(R.id.dialog_save_spinner_page_size)).setSelection(pageSize);
        ((Spinner) dialog.findViewById(R.id.dialog_save_spinner_page_orientation)).setSelection(orientation);
        // Saving either keeps the dialog open with an error or starts the PDF task; callers wait
        // with awaitFilesScreen.
        dialog.findViewById(R.id.dialog_save_rel_save).performClick();
    }

    @Test
    public void pickedImagesShowInPickedOrder() throws Exception {
        // Three different shapes, so each thumbnail's size shows which photo sits in which cell.
        Uri a = photo(40, 60), b = photo(60, 40), c = photo(50, 50);
        ImageToPDFActivity activity = start(a, b, c);

        assertEquals(List.of(a, b, c), listed());
        int[][] sizes = {{40, 60}, {60, 40}, {50, 50}};
        for (int i = 0; i < 3; i++) {
            // Each thumbnail's bitmap is expected at the full image size, for example 40x60 for a.
            Bitmap thumb = ((BitmapDrawable) ((ImageView) cell(activity, i).findViewById(R.id.row_images_img_thumb)).getDrawable()).getBitmap();
            assertEquals(sizes[i][0], thumb.getWidth());
            assertEquals(sizes[i][1], thumb.getHeight());
        }
    }

    @Test
    public void cropIconReplacesTheImageWithTheAreaMarkedOnTheCropScreen() throws Exception {
        // 8-pixel blocks of distinct colours, so that each area of the photo tells where it was
        int[] pixels = new int[48 * 40];
        for (int i = 0; i < pixels.length; i++) {
            // For pixel i, x is i % 48 and y is i / 48. Red is x/8*50 and green is y/8*60. For
            // example, x=20 and y=10 give red 100 and green 60. The 6 by 5 blocks keep red at most
            // 250 and green at most 240.
            pixels[i] = 0xFF000000 | (i % 48 / 8 * 50) << 16 | (i / 48 / 8 * 60) << 8;
        }
        Bitmap blocks = Bitmap.createBitmap(pixels, 48, 40, Bitmap.Config.ARGB_8888);
        Uri a = photo(40, 60), b = photo(blocks), c = photo(50, 50), d = photo(60, 40);
        ImageToPDFActivity activity = start(a, b, c, d);

        cell(activity, 1).findViewById(R.id.row_images_img_crop).performClick();
        // The area from source pixel (8,8) to (40,32) is 32 by 24, which is exactly 4 by 3 whole
        // blocks.
        Uri cropped = cropThroughUCrop(activity, new float[]{8, 8}, new float[]{40, 32});

        // The cropped file's URI takes b's place at index 1; the other images keep their order.
        assertEquals(List.of(a, cropped, c, d), listed());
        assertTrue(new File(cropped.getPath()).exists());
        Bitmap thumb = ((BitmapDrawable) ((ImageView) cell(activity, 1).findViewById(R.id.row_images_img_thumb)).getDrawable()).getBitmap();
        assertEquals(32, thumb.getWidth());
        assertEquals(24, thumb.getHeight());
        // each block's middle holds the colour of the same place in the marked area of the photo
        Bitmap photo = BitmapFactory.decodeFile(MediaProvider.photos.get(1).getPath());
        Bitmap area = BitmapFactory.decodeFile(cropped.getPath());
        // Checks the block centres x = 4, 12, 20, 28 and y = 4, 12, 20. In the photo each sits 8
        // pixels further right and down.
        for (int x = 4; x < 32; x += 8) {
            for (int y = 4; y < 24; y += 8) {
                int want = photo.getPixel(8 + x, 8 + y), got = area.getPixel(x, y);
                // Shifts 0, 8 and 16 compare blue, green and red separately, each within 16 to
                // allow for JPEG loss. Alpha is not compared.
                for (int shift = 0; shift <= 16; shift += 8) {
                    assertEquals(want >> shift & 0xFF, got >> shift & 0xFF, 16);
                }
            }
        }
    }

    @Test
    public void recreatedScreenKeepsItsListAndTheCropResultReplacesThatImage() throws Exception {
        Uri a = photo(40, 60), b = photo(60, 40), c = photo(50, 50);
        ActivityController<ImageToPDFActivity> screen = screen(a, b, c);
        // Removing a first leaves b at position 0, so the crop below is of b.
        cell(screen.get(), 0).findViewById(R.id.row_images_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_rel_continue).performClick();
        // Lets the deletion reach the list and grid before the next click.
        shadowOf(Looper.getMainLooper()).idle();

        cell(screen.get(), 0).findViewById(R.id.row_images_img_crop).performClick();
        // Captured before recreate, because the request code and intent are needed afterwards to
        // run the crop against the new instance.
        IntentForResult crop = shadowOf(screen.get()).getNextStartedActivityForResult();
        screen.recreate(); // e.g. the screen turned while the crop screen was open
        shadowOf(Looper.getMainLooper()).idle();
        // The crop answer, delivered to the recreated instance, must replace b and leave c after
        // it.
        assertEquals(List.of(cropThroughUCrop(screen.get(), crop, null, null), c), listed());
    }

    @Test
    public void deleteIconAsksThenRemovesThatImage() throws Exception {
        Uri a = photo(40, 60), b = photo(60, 40), c = photo(50, 50);
        ImageToPDFActivity activity = start(a, b, c);

        cell(activity, 1).findViewById(R.id.row_images_img_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_conform_rel_cancel).performClick();
        // Cancel only closes the question; the list below stays unchanged.
        assertFalse(ask.isShowing());
        assertEquals(List.of(a, b, c), listed());

        cell(activity, 1).findViewById(R.id.row_images_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_rel_continue).performClick();
        // Lets the confirmed deletion reach the adapter before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(a, c), listed());
        // Checks the adapter count as well, so both the static list and the shown grid must
        // shrink.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.img_pdf_rv_images)).getAdapter().getItemCount());
    }

    @Test
    public void draggingAHandleReordersAndThePdfFollows() throws Exception {
        Uri a = photo(40, 60), b = photo(60, 40), c = photo(50, 50);
        ImageToPDFActivity activity = start(a, b, c);
        RecyclerView grid = activity.findViewById(R.id.img_pdf_rv_images);

        // press the first cell's handle, move one cell to the right, let go
        View handle = cell(activity, 0).findViewById(R.id.row_images_img_drag_drop);
        int[] gridAt = new int[2], handleAt = new int[2];
        grid.getLocationInWindow(gridAt);
        handle.getLocationInWindow(handleAt);
        // The grid gets events in its own coordinates, so the handle's window position is offset
        // by the grid's and moved to the handle's centre.
        float x = handleAt[0] - gridAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - gridAt[1] + handle.getHeight() / 2f;
        // One cell's width along the row; moving this far places the dragged item over the next
        // cell.
        float step = cell(activity, 1).getLeft() - cell(activity, 0).getLeft();
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth of a step, each followed by an idle, so the item-touch handling
            // sees gradual motion and makes the swap.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + step * i / 10, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + step, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(b, a, c), listed());

        // Spinner positions 0 and 0; the pages below come out the size of each image, in the new
        // order b, a, c.
        save(activity, "reordered", null, 0, 0);
        awaitFilesScreen(activity);
        assertPages(new PdfReader(pdf("reordered").getPath()), new float[]{60, 40}, new float[]{40, 60}, new float[]{50, 50});
    }

    @Test
    public void galleryActionAppendsTheImagesPickedInImageSelectActivity() throws Exception {
        Uri a = photo(40, 60), b = photo(60, 40), c = photo(50, 50);
        ImageToPDFActivity activity = start(a);

        shadowOf(activity).clickMenuItem(R.id.img_action_gallery);
        IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery menu item must start ImageSelectActivity for a result.
        assertEquals(ImageSelectActivity.class.getName(), select.intent.getComponent().getClassName());

        // ImageSelectActivity opens the picker at once; the picker answers with two photos
        ImageSelectActivity selectActivity = Robolectric.buildActivity(ImageSelectActivity.class, select.intent).setup().get();
        // The request ImageSelectActivity made on creating, answered below as the picker would
        // answer it.
        IntentForResult picker = shadowOf(selectActivity).getNextStartedActivityForResult();
        ArrayList<Image> picked = new ArrayList<>(List.of(new Image(b, "b.jpg", 0L, ""), new Image(c, "c.jpg", 0L, "")));
        // The picker's answer carries the Image list under EXTRA_IMAGES.
        shadowOf(selectActivity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(ImagePickerLauncherKt.EXTRA_IMAGES, picked));
        // ImageSelectActivity finishes once it has the picker's answer.
        assertTrue(selectActivity.isFinishing());

        // Its result code and intent are forwarded unchanged; the activity must append b and c
        // after a.
        shadowOf(activity).receiveResult(select.intent, shadowOf(selectActivity).getResultCode(), shadowOf(selectActivity).getResultIntent());
        assertEquals(List.of(a, b, c), listed());
    }

    // a camera app on the device
    private static void installCamera() throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // Adds an activity with an ACTION_IMAGE_CAPTURE filter. The filter has CATEGORY_DEFAULT
        // because implicit intents passed to startActivity carry that category, and without it
        // this activity would not match.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capturing);
    }

    @Test
    public void cameraPhotoGoesThroughTheCropScreenAndIsAdded() throws Exception {
        Uri a = photo(40, 60);
        ImageToPDFActivity activity = start(a);
        installCamera();

        shadowOf(activity).clickMenuItem(R.id.img_action_camera);
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera is handed a content URI under the app's own provider authority to write into.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.raldevan.imagetopdf.provider", output.getAuthority());

        // the camera app writes its photo to the output it was given
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            // Stands in for the camera app, writing a 64x48 photo to the given output.
            noise(64, 48).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent: the photo is read from the output URI the activity chose.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // No drag, so the whole photo is cropped, and its size stays 64x48.
        Uri added = cropThroughUCrop(activity, null, null);
        assertEquals(List.of(a, added), listed());
        assertEquals(64, size(added)[0]);
        assertEquals(48, size(added)[1]);
    }

    @Test
    public void cameraStartRecreatedWhileTheCameraIsOpenStillAddsThePhoto() throws Exception {
        installCamera();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageToPDFActivity.class)
                .putExtra("ActivityAction", "CameraActivity");
        ActivityController<ImageToPDFActivity> screen = Robolectric.buildActivity(ImageToPDFActivity.class, intent).setup();
        IntentForResult capture = shadowOf(screen.get()).getNextStartedActivityForResult();
        screen.recreate(); // e.g. the screen turned, or the process was ended meanwhile
        // The recreated instance must not start a second capture.
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());

        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.get().getContentResolver().openOutputStream(output)) {
            noise(64, 48).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The old request code is delivered to the new instance, which must still know the output
        // URI and go on to the crop.
        shadowOf(screen.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        // The list holds only the cropped camera photo.
        assertEquals(List.of(cropThroughUCrop(screen.get(), null, null)), listed());
    }

    @Test
    public void convertWithoutImagesShowsTheErrorToast() {
        ImageToPDFActivity activity = start();
        activity.findViewById(R.id.img_pdf_rel_convert_to_pdf).performClick();
        // With an empty list, the convert button only shows this toast and opens no dialog.
        assertEquals("You need to add at least 1 image file!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void convertAsksForANameThenWritesTheProtectedPdfAndOpensMyFiles() throws Exception {
        ImageToPDFActivity activity = start(photo(40, 60), photo(60, 40));

        // An empty name keeps the save dialog open with its error text shown in it.
        save(activity, "", null, 0, 0);
        Dialog saveDialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saveDialog.isShowing());
        assertTrue(hasText(saveDialog.getWindow().getDecorView(), "File name should not be empty"));

        saveDialog.dismiss();
        // Position 1 in both spinners gives A4 landscape, as the page sizes asserted below show.
        save(activity, "secret", "pass123", 1, 1);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress bar's maximum equals the number of images, here 2.
        assertEquals(2, ((android.widget.ProgressBar) progress.findViewById(R.id.dialog_progress_rounded)).getMax());

        Intent files = awaitFilesScreen(activity);
        assertEquals(GeneratedFilesActivity.class.getName(), files.getComponent().getClassName());
        assertFalse(progress.isShowing());
        // Once the PDF is written, the activity opens My files and finishes.
        assertTrue(activity.isFinishing());

        try {
            // Reading without a password must throw BadPasswordException.
            new PdfReader(pdf("secret").getPath());
            fail("opened without its password");
        } catch (BadPasswordException expected) {
        }
        // A4 landscape, one page per image
        assertPages(new PdfReader(pdf("secret").getPath(), "pass123".getBytes()), new float[]{842, 595}, new float[]{842, 595});
    }

    private static boolean hasText(View view, String text) {
        // Searches the whole view tree depth-first and stops at the first TextView whose text
        // equals the given text exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pageSizeOrientationAndMarginFollowTheChoices() throws Exception {
        ImageToPDFActivity activity = start(photo(60, 40));
        // The exact labels passed to the task's setters.
        String[] sizes = {"Fit (Same page size as image)", "A4 (297x210 mm)", "US Letter (215x279.4 mm)"};
        // Portrait page sizes in points: Fit takes the 60x40 image's own size, A4 is 595x842 and
        // US Letter is 612x792.
        float[][] portrait = {{60, 40}, {595, 842}, {612, 792}};
        for (int s = 0; s < sizes.length; s++) {
            for (String orientation : new String[]{"Portrait", "Landscape"}) {
                // The task is built directly, without the save dialog. Each run overwrites
                // page.pdf.
                ImageToPDFAsync task = new ImageToPDFAsync(activity, ImageToPDFActivity.documents, "page", null);
                task.setPageSize(sizes[s]);
                task.setPageOrientation(orientation);
                // Only A4 runs use the "Big" margin, expected below as 50 points on each side.
                task.setPageMargin(s == 1 ? "Big" : "No margin");
                task.setCompression("High");
                task.execute();
                awaitFilesScreen(activity);

                // a Fit page keeps the image's own shape; the others turn with the orientation
                boolean turned = s > 0 && orientation.equals("Landscape");
                // For example, A4 landscape gives width 842 and height 595, while Fit landscape
                // stays 60 by 40.
                float width = portrait[s][turned ? 1 : 0], height = portrait[s][turned ? 0 : 1];
                PdfReader reader = new PdfReader(pdf("page").getPath());
                assertPages(reader, new float[]{width, height});

                // the image is scaled into the page inside the margin, centred
                float margin = s == 1 ? 50 : 0;
                // A4 landscape: min(742/60, 495/40) = min(12.367, 12.375) = 12.367, so the image
                // is drawn at about 742 by 494.7, at x = 50 and y ≈ 50.2. For Fit the scale is 1
                // and both offsets are 0.
                float scale = Math.min((width - 2 * margin) / 60, (height - 2 * margin) / 40);
                Matrix placed = imageMatrix(reader);
                // In the image's transformation matrix, I11 and I22 are its drawn width and
                // height, and I31 and I32 are the x and y of its lower-left corner.
                assertEquals(60 * scale, placed.get(Matrix.I11), 0.5);
                assertEquals(40 * scale, placed.get(Matrix.I22), 0.5);
                assertEquals((width - 60 * scale) / 2, placed.get(Matrix.I31), 0.5);
                assertEquals((height - 40 * scale) / 2, placed.get(Matrix.I32), 0.5);
            }
        }

        // more compression, a smaller image
        int[] imageBytes = new int[2];
        String[] levels = {"Low", "High"};
        for (int i = 0; i < 2; i++) {
            ImageToPDFAsync task = new ImageToPDFAsync(activity, ImageToPDFActivity.documents, "compressed", null);
            task.setPageSize(sizes[0]);
            task.setPageOrientation("Portrait");
            task.setPageMargin("No margin");
            task.setCompression(levels[i]);
            task.execute();
            awaitFilesScreen(activity);
            // Fit size and no margin, so only the compression level differs between the two runs.
            PdfDictionary images = new PdfReader(pdf("compressed").getPath()).getPageResources(1).getAsDict(PdfName.XOBJECT);
            // Takes the first XObject on page 1 and its stored stream length; the page holds the
            // single image.
            imageBytes[i] = ((PRStream) images.getAsStream(images.getKeys().iterator().next())).getLength();
        }
        // The "Low" level must give a bigger image stream than "High".
        assertTrue(imageBytes[0] > imageBytes[1]);
    }

    private static Matrix imageMatrix(PdfReader reader) throws Exception {
        final Matrix[] found = new Matrix[1];
        // Parses page 1's content. Text callbacks do nothing; each image drawn overwrites
        // found[0].
        new PdfReaderContentParser(reader).processContent(1, new RenderListener() {
            public void renderImage(ImageRenderInfo info) {
                found[0] = info.getImageCTM();
            }

            public void beginTextBlock() {
            }

            public void renderText(TextRenderInfo info) {
            }

            public void endTextBlock() {
            }
        });
        // Returns the matrix of the last image drawn on page 1, or null if the page draws none.
        return found[0];
    }
}
