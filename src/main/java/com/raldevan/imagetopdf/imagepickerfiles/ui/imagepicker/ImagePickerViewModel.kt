/*
 * Holds the picker's state across configuration changes. The photo query starts on a daemon thread
 * when the ViewModel is first made, and its result arrives through postValue because setValue is
 * main-thread only.
 */
package com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.raldevan.imagetopdf.imagepickerfiles.helper.MediaLoader
import com.raldevan.imagetopdf.imagepickerfiles.model.Image
import kotlin.concurrent.thread

/** The picker's photos (loaded once, on a worker thread; null until then) and the selection, in picked order. */
class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {

    val images = MutableLiveData<List<Image>>()
    val selectedImages = MutableLiveData<ArrayList<Image>>()

    init {
        thread(isDaemon = true) { images.postValue(MediaLoader.loadImages(application)) }
    }
}
