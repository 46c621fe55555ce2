/*
 * Shows the albums grid in two columns, rebuilt from the activity's shared photo list whenever
 * that list changes, and asks the activity to open a bucket's photos on tap. The spinner stays
 * until the first list arrives, because the observer does not fire while the LiveData has no
 * value.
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
import com.raldevan.imagetopdf.imagepickerfiles.adapter.FolderPickerAdapter

/** The albums: the loaded photos grouped by bucket; tapping one shows its photos. */
class FolderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImagepickerFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ImagepickerFragmentBinding.bind(view)
        val picker = requireActivity() as ImagePickerActivity
        val adapter = FolderPickerAdapter { folder -> picker.showImages(folder[0].bucketId) }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        binding.progressIndicator.setIndicatorColor(Color.parseColor(picker.config.progressIndicatorColor))
        picker.viewModel.images.observe(viewLifecycleOwner) { images ->
            adapter.folders = images.groupBy { it.bucketId }.values.toList()
            binding.progressIndicator.visibility = View.GONE
            binding.emptyText.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
