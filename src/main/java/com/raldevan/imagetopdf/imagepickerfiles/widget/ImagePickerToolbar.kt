/*
 * Toolbar view that inflates its own layout into itself. Once config is called, it colours its
 * background and its title, Done and back views from the config's colour strings. The activity
 * sets the title and wires the back and Done taps through the listener setters.
 */
package com.raldevan.imagetopdf.imagepickerfiles.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.raldevan.imagetopdf.databinding.ImagepickerToolbarBinding
import com.raldevan.imagetopdf.imagepickerfiles.model.ImagePickerConfig

/** The picker's top bar: back, title and Done, in the config's colours (its camera button stays hidden). */
class ImagePickerToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val binding = ImagepickerToolbarBinding.inflate(LayoutInflater.from(context), this)

    fun config(config: ImagePickerConfig) {
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad config
        // colour fails here.
        setBackgroundColor(Color.parseColor(config.toolbarColor))
        val textColor = Color.parseColor(config.toolbarTextColor)
        binding.textToolbarTitle.setTextColor(textColor)
        binding.textToolbarDone.setTextColor(textColor)
        binding.imageToolbarBack.setColorFilter(Color.parseColor(config.toolbarIconColor))
        // When isAddBackShow is false the back icon is hidden, leaving back to the system button
        // alone.
        binding.imageToolbarBack.visibility = if (config.isAddBackShow) VISIBLE else GONE
        binding.textToolbarDone.text = config.nextTitle
        // a single pick returns at once, so Done is only for multiple mode
        binding.textToolbarDone.visibility = if (config.isMultipleMode) VISIBLE else GONE
    }

    fun setTitle(title: String) {
        binding.textToolbarTitle.text = title
    }

    fun setOnBackClickListener(listener: OnClickListener) = binding.imageToolbarBack.setOnClickListener(listener)

    fun setOnDoneClickListener(listener: OnClickListener) = binding.textToolbarDone.setOnClickListener(listener)
}
