/*
 * Connects callers to the picker through the Activity Result API. The contract puts the config in
 * the intent and reads the picked images back, turning any result other than RESULT_OK with data
 * into an empty list, so the callback never gets null.
 */
package com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.raldevan.imagetopdf.imagepickerfiles.model.Image
import com.raldevan.imagetopdf.imagepickerfiles.model.ImagePickerConfig

/**
 * Extra keys shared by the contract and ImagePickerActivity; both sides must use these same
 * strings.
 */
const val EXTRA_CONFIG = "ImagePickerConfig"
const val EXTRA_IMAGES = "ImagePickerImages"

/** Starts ImagePickerActivity with a config; hands back the picked images (empty when backed out). */
class ImagePickerLauncher(private val launcher: ActivityResultLauncher<ImagePickerConfig>) {
    fun launch(config: ImagePickerConfig) = launcher.launch(config)
}

class ImagePickerContract : ActivityResultContract<ImagePickerConfig, ArrayList<Image>>() {
    override fun createIntent(context: Context, input: ImagePickerConfig) =
        Intent(context, ImagePickerActivity::class.java).putExtra(EXTRA_CONFIG, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Image> =
        if (resultCode == Activity.RESULT_OK && intent != null)
            intent.getParcelableArrayListExtra<Image>(EXTRA_IMAGES) ?: ArrayList()
        else ArrayList()
}

/**
 * Registers through registerForActivityResult, so it must run before the activity is started, such
 * as during its creation.
 */
fun ComponentActivity.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher(registerForActivityResult(ImagePickerContract()) { callback(it) })
