/*
 * Short-lived screen that only runs the image picker, with the same settings as
 * AppStarterActivity, and returns RESULT_OK once images come back. Back instead sets the app-open
 * ad flag and closes with no result.
 */
package com.raldevan.imagetopdf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.raldevan.imagetopdf.imagepickerfiles.model.Image
import com.raldevan.imagetopdf.imagepickerfiles.model.ImagePickerConfig
import com.raldevan.imagetopdf.imagepickerfiles.model.RootDirectory
import com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker.ImagePickerLauncher
import com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker.registerImagePicker
import java.util.ArrayList

/**
 * Opens the picker once, when first created, and hands the result back through
 * AppConstants.array_more_images. The result intent carries no data.
 */
class ImageSelectActivity : AppCompatActivity() {

    /**
     * Empty at launch, so the picker opens with no media passed in; afterwards it holds the
     * picker's list.
     */
    private var arraySelectedImages = ArrayList<Image>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity (after a rotation, say) gets the open picker's result and starts no other
        if (savedInstanceState == null) startImagePicker()
    }

    private fun startImagePicker() {
        val imagePickerConfig = ImagePickerConfig(
            "#cc1919",
            false,
            "#e52a2a",
            "#FFFFFF",
            "#FFFFFF",
            "#eaedf2",
            "#cc1919",
            "#e52a2a",
            false,
            true,
            true,
            true,
            false,
            20,
            //next button title
            nextTitle = "Done",
            tabOneName = "Albums",
            tabSecondName = "Photos",
            limitMessage = "You could only select up to 20 photos",
            rootDirectory = RootDirectory.DCIM,
            folderName = "Example",
            isAddBackShow = true,
            mediaList = arraySelectedImages,
        )
        filePickerLauncher.launch(imagePickerConfig)
    }


    /**
     * Created at construction, so the launcher is ready when onCreate calls startImagePicker. The
     * list is published to AppConstants before finish, so a caller that sees RESULT_OK must read
     * it from there.
     */
    private val filePickerLauncher =
        registerImagePicker { images ->
            arraySelectedImages = images
            Log.e("StartActivity", "Selected Images :- " + arraySelectedImages.size)
            AppConstants.array_more_images = arraySelectedImages
            val returnIntent = Intent()
            setResult(Activity.RESULT_OK, returnIntent)
            this.finish()
        }

    override fun onBackPressed() {
        super.onBackPressed()
        backScreen()
    }

    /**
     * Sets IS_SHOW_APP_OPEN_AD to true, the flag AppStarterActivity clears during setup, then
     * closes with no transition animation.
     */
    private fun backScreen() {
        AppManagerHelper.IS_SHOW_APP_OPEN_AD = true
        finish()
        overridePendingTransition(0, 0)
    }
}
