/*
 * Shows photos in three columns from the activity's shared list, filtered to one bucket when an id
 * argument is present, and keeps their picked marks in step with the shared selection. Taps go
 * straight to the activity's onImageClick, which holds all the selection rules.
 */
package com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.raldevan.imagetopdf.databinding.ImagepickerFragmentBinding
import com.raldevan.imagetopdf.imagepickerfiles.adapter.ImagePickerAdapter

/** The photos of one album (all photos when no album is given); tapping one picks or unpicks it. */
class ImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImagepickerFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ImagepickerFragmentBinding.bind(view)
        val picker = requireActivity() as ImagePickerActivity
        // containsKey separates "no album" from bucket 0, because getLong returns 0 for a missing
        // key; null here means all photos.
        val bucketId = arguments?.takeIf { it.containsKey(ARG_BUCKET_ID) }?.getLong(ARG_BUCKET_ID)
        val adapter = ImagePickerAdapter(picker.config, picker::onImageClick)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.progressIndicator.setIndicatorColor(Color.parseColor(picker.config.progressIndicatorColor))
        picker.viewModel.images.observe(viewLifecycleOwner) { images ->
            adapter.images = if (bucketId == null) images else images.filter { it.bucketId == bucketId }
            binding.progressIndicator.visibility = View.GONE
            // The empty text follows the filtered list, so an album with no photos shows it too.
            binding.emptyText.visibility = if (adapter.images.isEmpty()) View.VISIBLE else View.GONE
        }
        picker.viewModel.selectedImages.observe(viewLifecycleOwner) { adapter.selected = it }
    }

    companion object {
        private const val ARG_BUCKET_ID = "bucketId"

        fun newInstance(bucketId: Long?) = ImageFragment().apply {
            // Arguments stay unset for null, which is how onViewCreated detects the all-photos
            // case.
            if (bucketId != null) arguments = Bundle().apply { putLong(ARG_BUCKET_ID, bucketId) }
        }
    }
}
