/*
 * Drives ImagePickerActivity the way its callers start it for a result: from the home screen's
 * Create PDF button and from ImageSelectActivity. MediaProvider answers MediaStore queries from a
 * shared list of rows and serves a generated JPEG for every photo. openPicker registers that
 * provider, takes the start request from the caller, builds the picker from that intent and waits
 * for the worker threads to fill the list. Picker.returnResult then hands the picker's result code
 * and intent back to the caller. That lets the tests check the shared AppConstants image lists and
 * the screen started next.
 */
package com.raldevan.imagetopdf

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldevan.imagetopdf.imagepickerfiles.model.Image
import com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker.EXTRA_IMAGES
import com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The image picker as the home screen and ImageSelectActivity use it, over a test media provider. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {

    /** The device's media provider: MediaStore.Images rows, and real JPEG bytes for every photo. */
    class MediaProvider : TestDevice.ReadOnlyProvider() {

        /**
         * Builds a cursor with exactly the requested columns, filling each value from the row map
         * by column name; a missing key gives null. Selection, arguments and sort order are not
         * applied, so rows come back in list order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                           selectionArgs: Array<String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Every URI gets a freshly encoded blank 40 by 30 JPEG at quality 90, so thumbnails
            // decode into real bitmaps.
            val bytes = ByteArrayOutputStream().also {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray()
            // The bytes go to a temp file because ParcelFileDescriptor.open needs a file;
            // deleteOnExit removes it when the JVM ends.
            val file = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes); deleteOnExit() }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        override fun getType(uri: Uri) = "image/jpeg"

        companion object {
            /**
             * Held in the companion because Robolectric creates the provider instance itself;
             * openPicker sets it before registering.
             */
            var rows: List<Map<String, Any>> = emptyList()
        }
    }

    /**
     * One MediaStore.Images row. The picker groups photos into albums by bucket id and titles each
     * album with the bucket display name.
     */
    private fun photo(id: Long, name: String, bucketId: Long, bucketName: String) = mapOf(
        MediaStore.Images.Media._ID to id, MediaStore.Images.Media.DISPLAY_NAME to name,
        MediaStore.Images.Media.BUCKET_ID to bucketId, MediaStore.Images.Media.BUCKET_DISPLAY_NAME to bucketName
    )

    /**
     * The URI expected back for a row id; id 4 becomes the external images URI with 4 appended.
     */
    private fun uriOf(id: Long) = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())

    /** Idles the main looper until [done] holds (the photos load on worker threads). */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 300 rounds of 20 ms looper time plus a 10 ms real sleep, about 9 s overall, before
        // the test fails.
        repeat(300) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private class Picker(val caller: Activity, val intent: Intent, val activity: ImagePickerActivity) {
        val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)
        fun text(id: Int) = activity.findViewById<TextView>(id)

        fun cell(position: Int): View {
            // Scrolling first gets the cell laid out, since only laid-out positions have a view
            // holder, and the short idle runs that layout.
            list.scrollToPosition(position)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** Hands the picker's result back to the screen that opened it, as the system does. */
        fun returnResult() {
            val picker = shadowOf(activity)
            // The picker must have called finish before its result is passed on.
            assertTrue(activity.isFinishing)
            // Reuses the caller's own start intent, so the result matches the request the caller
            // made.
            shadowOf(caller).receiveResult(intent, picker.resultCode, picker.resultIntent)
            shadowOf(getMainLooper()).idle()
        }
    }

    /** Opens the picker from [caller] (already set up) as the app does: for a result. */
    private fun openPicker(caller: Activity, rows: List<Map<String, Any>>): Picker {
        MediaProvider.rows = rows
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        // The caller's startActivityForResult was recorded, and its intent is what the picker is
        // built from.
        val intent = shadowOf(caller).nextStartedActivityForResult.intent
        shadowOf(caller).nextStartedActivity // the same start, in the plain queue
        assertEquals(ImagePickerActivity::class.java.name, intent.component!!.className)
        val picker = Picker(caller, intent, Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get())
        // Loading is done either when the list has items or when the empty text shows, depending
        // on the rows.
        waitUntil { picker.list.adapter!!.itemCount > 0 || picker.text(R.id.emptyText).visibility == View.VISIBLE }
        return picker
    }

    private fun createPdf(rows: List<Map<String, Any>>): Picker {
        val app = RuntimeEnvironment.getApplication()
        // With all storage permissions granted, the Create PDF tap opens the picker instead of a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val starter = Robolectric.buildActivity(AppStarterActivity::class.java).setup().get()
        starter.findViewById<View>(R.id.starter_rel_create_pdf).performClick()
        return openPicker(starter, rows)
    }

    @Test
    fun createPdf_albumsThenPhotos_threePickedInOrderGoToImagesScreen() {
        // Camera (bucket 10) holds photos 1, 3, 4 and 5, and Download holds photo 2. That gives
        // two albums, with Camera first and a count of 4.
        val p = createPdf(listOf(photo(1, "a.jpg", 10, "Camera"), photo(2, "b.jpg", 20, "Download"),
            photo(3, "c.jpg", 10, "Camera"), photo(4, "d.jpg", 10, "Camera"), photo(5, "e.jpg", 10, "Camera")))

        // albums, in the caller's colours and titles
        assertEquals("Albums", p.text(R.id.text_toolbar_title).text)
        assertEquals("Done", p.text(R.id.text_toolbar_done).text)
        assertEquals(Color.parseColor("#e52a2a"), (p.activity.findViewById<View>(R.id.toolbar).background as ColorDrawable).color)
        assertEquals(View.GONE, p.activity.findViewById<View>(R.id.image_toolbar_camera).visibility)
        assertEquals(2, p.list.adapter!!.itemCount)
        val camera = p.cell(0)
        assertEquals("Camera", camera.findViewById<TextView>(R.id.text_folder_name).text)
        assertEquals("4", camera.findViewById<TextView>(R.id.text_photo_count).text)
        waitUntil { camera.findViewById<android.widget.ImageView>(R.id.image_folder_thumbnail).drawable is BitmapDrawable }

        // the album's photos: pick d, a, c, e, then unpick c
        camera.performClick()
        assertEquals("Photos", p.text(R.id.text_toolbar_title).text)
        waitUntil { p.list.adapter!!.itemCount == 4 }
        // Positions 2, 0, 1 and 3 pick d, a, c and e as numbers 1 to 4. Tapping position 1 again
        // drops c, which renumbers e to 3 and leaves the order d, a, e.
        for (position in listOf(2, 0, 1, 3, 1)) p.cell(position).performClick()
        assertEquals("3", p.cell(3).findViewById<TextView>(R.id.text_selected_number).text)
        assertEquals(View.GONE, p.cell(1).findViewById<View>(R.id.text_selected_number).visibility)

        p.text(R.id.text_toolbar_done).performClick()
        p.returnResult()
        // Hence URIs 4, 1 and 5: picking order, not album order.
        assertEquals(listOf(uriOf(4), uriOf(1), uriOf(5)), AppConstants.array_selected_images.map(Image::uri))
        assertEquals("com.raldevan.imagetopdf.ImageToPDFActivity",
            shadowOf(p.caller).nextStartedActivity.component!!.className)
    }

    @Test
    fun createPdf_backFromPhotosToAlbumsThenOut_showsErrorToast() {
        val p = createPdf(listOf(photo(1, "a.jpg", 10, "Camera"), photo(2, "anim.gif", 20, "Download")))
        // Position 1 is the Download album, which holds only anim.gif.
        p.cell(1).performClick()
        waitUntil { p.list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, p.cell(0).findViewById<View>(R.id.gif_indicator).visibility)
        // The GIF is marked and picked here, but the back steps below discard it.
        p.cell(0).performClick()

        // Toolbar back returns from photos to albums; the system back then leaves the picker with
        // nothing picked.
        p.activity.findViewById<View>(R.id.image_toolbar_back).performClick()
        assertEquals("Albums", p.text(R.id.text_toolbar_title).text)
        waitUntil { p.list.adapter!!.itemCount == 2 }
        p.activity.onBackPressed()

        p.returnResult()
        // With nothing picked, the caller shows the error toast, leaves the list empty and starts
        // no next screen.
        assertEquals("Please select at least 1 image!", ShadowToast.getTextOfLatestToast())
        assertTrue(AppConstants.array_selected_images.isEmpty())
        assertNull(shadowOf(p.caller).nextStartedActivity)
    }

    @Test
    fun picker_pastTwentyShowsLimitMessageAndKeepsTwenty() {
        // Twenty-one photos in one album, one more than the limit of 20.
        val p = createPdf((1L..21L).map { photo(it, "p$it.jpg", 10, "Camera") })
        p.cell(0).performClick()
        waitUntil { p.list.adapter!!.itemCount == 21 }
        // All 21 cells are tapped, and the 21st tap is refused.
        for (position in 0..20) p.cell(position).performClick()

        assertEquals(View.VISIBLE, p.activity.findViewById<View>(R.id.snackbar).visibility)
        assertEquals("You could only select up to 20 photos", p.text(R.id.text_snackbar_message).text)
        // Position 20 is the 21st photo, so it gets no number.
        assertEquals(View.GONE, p.cell(20).findViewById<View>(R.id.text_selected_number).visibility)
        p.text(R.id.text_toolbar_done).performClick()
        // Done has already set the picker's result, so it is read here without returning it to the
        // caller.
        val picked = shadowOf(p.activity).resultIntent.getParcelableArrayListExtra<Image>(EXTRA_IMAGES)!!
        // URIs 1 to 20 come back in tap order.
        assertEquals((1L..20L).map(::uriOf), picked.map(Image::uri))
    }

    @Test
    fun picker_noPhotosShowsEmptyText() {
        val p = createPdf(emptyList())
        assertEquals(View.VISIBLE, p.text(R.id.emptyText).visibility)
        // Once loading finds nothing, the progress indicator is hidden and only the empty text
        // stays.
        assertEquals(View.GONE, p.activity.findViewById<View>(R.id.progressIndicator).visibility)
    }

    @Test
    fun imageSelect_handsPickBackThroughMoreImages() {
        // ImageSelectActivity starts the picker by itself during setup, so openPicker finds the
        // request already waiting.
        val select = Robolectric.buildActivity(ImageSelectActivity::class.java).setup().get()
        val p = openPicker(select, listOf(photo(7, "x.jpg", 30, "Screenshots"), photo(8, "y.jpg", 30, "Screenshots")))
        p.cell(0).performClick()
        waitUntil { p.list.adapter!!.itemCount == 2 }
        p.cell(1).performClick()
        p.text(R.id.text_toolbar_done).performClick()

        p.returnResult()
        // The pick lands in AppConstants.array_more_images, and ImageSelectActivity finishes with
        // RESULT_OK.
        assertEquals(listOf(uriOf(8)), AppConstants.array_more_images.map(Image::uri))
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertTrue(select.isFinishing)
    }

    @Test
    fun imageSelect_recreatedWhileThePickerIsOpen_opensNoSecondPickerAndStillHandsThePickBack() {
        val select = Robolectric.buildActivity(ImageSelectActivity::class.java).setup()
        val picker = shadowOf(select.get()).nextStartedActivityForResult
        select.recreate() // e.g. the screen turned
        // The recreated instance must not start a second picker.
        assertNull(shadowOf(select.get()).nextStartedActivityForResult)

        val picked = arrayListOf(Image(uriOf(9), "z.jpg", 0L, ""))
        // The result reaches the recreated instance under the first instance's request code, as
        // the system delivers it after recreation.
        shadowOf(select.get()).callOnActivityResult(picker.requestCode, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(EXTRA_IMAGES, picked))
        assertEquals(listOf(uriOf(9)), AppConstants.array_more_images.map(Image::uri))
        assertTrue(select.get().isFinishing)
    }
}
