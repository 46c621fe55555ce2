/*
 * A message bar that show(message) fills and makes visible; its action button sets it back to
 * GONE, so it stays hidden until the next show call.
 */
package com.raldevan.imagetopdf.imagepickerfiles.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.raldevan.imagetopdf.databinding.ImagepickerSnackbarBinding

/** The bar at the bottom of the picker: a message (the limit message) and an OK button that hides it. */
class SnackBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * Inflating with this view as the parent attaches the layout's views directly under this
     * RelativeLayout.
     */
    private val binding = ImagepickerSnackbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.buttonSnackbarAction.setOnClickListener { visibility = GONE }
    }

    fun show(message: String) {
        binding.textSnackbarMessage.text = message
        visibility = VISIBLE
    }
}
