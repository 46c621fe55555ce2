/*
 * Decodes thumbnails on a shared pool of two daemon threads and posts each bitmap to the view's
 * main-thread queue. A failed or null decode leaves the cell blank.
 */
package com.raldevan.imagetopdf.imagepickerfiles.helper

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import java.util.concurrent.Executors

/** Shows a photo's thumbnail in a grid cell: a sampled decode of its content uri on a worker thread. */
object ThumbnailLoader {

    private const val SIZE = 256
    private val executor = Executors.newFixedThreadPool(2) { Thread(it).apply { isDaemon = true } }

    fun load(view: ImageView, uri: Uri) {
        // the tag keeps a recycled cell from showing a late bitmap of the photo it showed before
        view.tag = uri
        view.setImageDrawable(null)
        val resolver = view.context.contentResolver
        executor.execute {
            val bitmap = runCatching { decode(resolver, uri) }.getOrNull() ?: return@execute
            view.post { if (view.tag == uri) view.setImageBitmap(bitmap) }
        }
    }

    private fun decode(resolver: ContentResolver, uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The first pass reads only the size. That stream is spent, so a second one is opened for
        // the real decode.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Finds the largest power of two that keeps both sides at least 256: a 4000×3000 photo
        // reaches sample 8 and decodes to 500×375. A size that could not be read leaves sample at
        // 1.
        while (bounds.outWidth / (sample * 2) >= SIZE && bounds.outHeight / (sample * 2) >= SIZE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }
}
