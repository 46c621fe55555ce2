package com.raldevan.imagetopdf.imagepickerfiles.ui.imagepicker

import androidx.appcompat.app.AppCompatActivity

/** The picker screen (written by the picker's developer). */
class ImagePickerActivity : AppCompatActivity()
