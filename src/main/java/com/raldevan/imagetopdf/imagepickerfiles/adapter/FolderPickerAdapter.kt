/*
 * Binds albums, each a non-empty list of one bucket's photos, to grid cells and hands a tapped
 * album's whole list to the caller. Assigning folders redraws the full grid.
 */
package com.raldevan.imagetopdf.imagepickerfiles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldevan.imagetopdf.databinding.ImagepickerItemFolderBinding
import com.raldevan.imagetopdf.imagepickerfiles.helper.ThumbnailLoader
import com.raldevan.imagetopdf.imagepickerfiles.model.Image

/** The albums grid: each album (the photos of one bucket) as its first photo, name and photo count. */
class FolderPickerAdapter(private val onClick: (List<Image>) -> Unit) :
    RecyclerView.Adapter<FolderPickerAdapter.ViewHolder>() {

    var folders: List<List<Image>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ImagepickerItemFolderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ImagepickerItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folders[position]
        /**
         * The first photo stands for the album. FolderFragment's grouping keeps newest-first
         * order, so this is the album's newest photo, and the list always has one.
         */
        ThumbnailLoader.load(holder.binding.imageFolderThumbnail, folder[0].uri)
        holder.binding.textFolderName.text = folder[0].bucketName
        /**
         * The count is the list's size, so 12 photos shows "12".
         */
        holder.binding.textPhotoCount.text = folder.size.toString()
        holder.binding.root.setOnClickListener { onClick(folder) }
    }

    override fun getItemCount() = folders.size
}
