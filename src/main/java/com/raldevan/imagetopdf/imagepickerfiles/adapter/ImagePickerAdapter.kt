/*
 * Binds the photo list to grid cells and marks each photo found in the selection, by uri, by
 * dimming it and showing either a tick icon or its 1-based pick number, as the config chooses.
 * Both images and selected redraw the whole grid on every assignment, so the fragment can pass
 * back the same edited selection list and the marks still update.
 */
package com.raldevan.imagetopdf.imagepickerfiles.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldevan.imagetopdf.databinding.ImagepickerItemImageBinding
import com.raldevan.imagetopdf.imagepickerfiles.helper.ThumbnailLoader
import com.raldevan.imagetopdf.imagepickerfiles.model.Image
import com.raldevan.imagetopdf.imagepickerfiles.model.ImagePickerConfig

/** The photos grid: thumbnail, a GIF mark, and for picked photos the selected icon or their pick number. */
class ImagePickerAdapter(config: ImagePickerConfig, private val onClick: (Image) -> Unit) :
    RecyclerView.Adapter<ImagePickerAdapter.ViewHolder>() {

    private val isShowNumber = config.isShowNumberIndicator
    /**
     * Parsed once and applied in onCreateViewHolder to both marks; a malformed colour string
     * throws when the adapter is built.
     */
    private val selectedColor = Color.parseColor(config.selectedIndicatorColor)

    var images: List<Image> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selected: List<Image> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ImagepickerItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImagepickerItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.imageSelectedIcon.setColorFilter(selectedColor)
        binding.textSelectedNumber.setBackgroundColor(selectedColor)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        val b = holder.binding
        ThumbnailLoader.load(b.imageThumbnail, image.uri)
        // Matches by uri rather than by full equality, so an image with other name or bucket
        // fields still counts as picked. For example, the third picked photo has index 2 and shows
        // "3".
        val index = selected.indexOfFirst { it.uri == image.uri }
        b.imageThumbnail.alpha = if (index >= 0) 0.6f else 1f
        b.imageSelectedIcon.visibility = if (index >= 0 && !isShowNumber) View.VISIBLE else View.GONE
        b.textSelectedNumber.visibility = if (index >= 0 && isShowNumber) View.VISIBLE else View.GONE
        // Set even when hidden: an unpicked photo gets "0", but its number view is gone.
        b.textSelectedNumber.text = (index + 1).toString()
        b.gifIndicator.visibility = if (image.name.endsWith(".gif", true)) View.VISIBLE else View.GONE
        b.root.setOnClickListener { onClick(image) }
    }

    override fun getItemCount() = images.size
}
