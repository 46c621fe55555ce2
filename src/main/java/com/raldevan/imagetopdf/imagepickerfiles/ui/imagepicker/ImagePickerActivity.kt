/*
 * Hosts one fragment at a time in the container and owns the picker's state: the config from the
 * launching intent, and the ViewModel with the photo list and the selection. ImageFragment sends
 * taps to onImageClick, which edits the selection, and FolderFragment sends them to showImages.
 * Done and single-mode taps both end in finishPickImages.
 */
package com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.raldevan.imagetopdf.R
import com.raldevan.imagetopdf.databinding.ImagepickerActivityImagepickerBinding
import com.raldevan.imagetopdf.imagepickerfiles.model.Image
import com.raldevan.imagetopdf.imagepickerfiles.model.ImagePickerConfig

/**
 * The picker screen: albums (folder mode), then an album's photos; Done returns the picked photos in
 * picked order (RESULT_OK, EXTRA_IMAGES); back from the albums leaves with no result.
 */
class ImagePickerActivity : AppCompatActivity() {

    /**
     * Read on first use; the !! throws unless the intent carries EXTRA_CONFIG, as
     * ImagePickerContract's intent does.
     */
    val config: ImagePickerConfig by lazy { intent.getParcelableExtra<ImagePickerConfig>(EXTRA_CONFIG)!! }

    val viewModel: ImagePickerViewModel by lazy {
        ViewModelProvider(this).get(ImagePickerViewModel::class.java).also {
            // Seeded only while empty, so after a rotation the kept ViewModel's selection
            // survives; the copy keeps edits out of config.mediaList.
            if (it.selectedImages.value == null) it.selectedImages.value = ArrayList(config.mediaList)
        }
    }

    private lateinit var binding: ImagepickerActivityImagepickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImagepickerActivityImagepickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = Color.parseColor(config.statusBarColor)
        WindowCompat.getInsetsController(window, binding.root)?.isAppearanceLightStatusBars = config.isLightStatusBar
        binding.container.setBackgroundColor(Color.parseColor(config.backgroundColor))
        binding.toolbar.config(config)
        binding.toolbar.setOnBackClickListener { onBackPressed() }
        binding.toolbar.setOnDoneClickListener { finishPickImages(viewModel.selectedImages.value!!) }

        viewModel // starts loading the photos
        // On a restore the fragment manager brings back the shown fragment by itself, so only the
        // title is set again.
        if (savedInstanceState == null) {
            show(if (config.isFolderMode) FolderFragment() else ImageFragment.newInstance(null))
        } else {
            updateTitle()
        }
    }

    fun showImages(bucketId: Long) = show(ImageFragment.newInstance(bucketId))

    fun onImageClick(image: Image) {
        if (!config.isMultipleMode) return finishPickImages(arrayListOf(image))
        val selected = viewModel.selectedImages.value!!
        val index = selected.indexOfFirst { it.uri == image.uri }
        when {
            index >= 0 -> selected.removeAt(index)
            selected.size >= config.maxSize -> return binding.snackbar.show(config.limitMessage)
            else -> selected.add(image)
        }
        // The list was edited in place; reassigning it notifies the observers so the marks update.
        viewModel.selectedImages.value = selected
    }

    private fun finishPickImages(images: ArrayList<Image>) {
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_IMAGES, images))
        finish()
    }

    private fun show(fragment: Fragment) {
        // commitNow makes the new fragment current at once, so updateTitle sees it.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
        updateTitle()
    }

    private fun isShowingPhotos() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ImageFragment

    private fun updateTitle() =
        binding.toolbar.setTitle(if (isShowingPhotos()) config.tabSecondName else config.tabOneName)

    /** From an album's photos back to the albums; from the albums out, with no result (an empty list). */
    override fun onBackPressed() {
        if (config.isFolderMode && isShowingPhotos()) {
            show(FolderFragment())
        } else {
            finish()
        }
    }
}
