/*
 * Each constant carries the Environment standard directory name for its folder.
 */
package com.raldevan.imagetopdf.imagepickerfiles.model

import android.os.Environment

/** Public folders under which the picker's own captures would be saved. */
enum class RootDirectory(val value: String) {
    DCIM(Environment.DIRECTORY_DCIM),
    PICTURES(Environment.DIRECTORY_PICTURES)
}
