/*
 * Queries the external image collection for id, name and bucket, newest first, and turns each row
 * into an Image whose uri is the collection uri with the row id appended, so id 42 gives
 * .../images/media/42. A null cursor yields an empty list.
 */
package com.raldevan.imagetopdf.imagepickerfiles.helper

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.raldevan.imagetopdf.imagepickerfiles.model.Image

/** Reads the photos of MediaStore.Images, newest first. Blocking: call it off the main thread. */
object MediaLoader {

    private val PROJECTION = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )

    fun loadImages(context: Context): List<Image> {
        val images = ArrayList<Image>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            collection, PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(PROJECTION[0])
            val name = cursor.getColumnIndexOrThrow(PROJECTION[1])
            val bucketId = cursor.getColumnIndexOrThrow(PROJECTION[2])
            val bucketName = cursor.getColumnIndexOrThrow(PROJECTION[3])
            while (cursor.moveToNext()) {
                images.add(
                    Image(
                        ContentUris.withAppendedId(collection, cursor.getLong(id)),
                        cursor.getString(name) ?: "",
                        cursor.getLong(bucketId),
                        cursor.getString(bucketName) ?: ""
                    )
                )
            }
        }
        return images
    }
}
