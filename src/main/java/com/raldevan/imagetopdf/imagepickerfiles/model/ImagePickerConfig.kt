/*
 * Carries every picker option from the caller to ImagePickerActivity inside an intent, flattened
 * to a parcel field by field. Booleans travel as 1 or 0, the root directory as its enum name, and
 * mediaList (the photos already picked) as a typed list of Image. The activity seeds its selection
 * from mediaList.
 */
package com.raldevan.imagetopdf.imagepickerfiles.model

import android.os.Parcel
import android.os.Parcelable

/** How the picker looks and behaves; colours are "#RRGGBB" strings. */
data class ImagePickerConfig(
    var statusBarColor: String,
    var isLightStatusBar: Boolean,
    var toolbarColor: String,
    var toolbarTextColor: String,
    var toolbarIconColor: String,
    var backgroundColor: String,
    var progressIndicatorColor: String,
    var selectedIndicatorColor: String,
    var isCameraOnly: Boolean,
    var isMultipleMode: Boolean,
    var isFolderMode: Boolean,
    var isShowNumberIndicator: Boolean,
    var isShowCamera: Boolean,
    var maxSize: Int,
    var nextTitle: String,
    var tabOneName: String,
    var tabSecondName: String,
    var limitMessage: String,
    var rootDirectory: RootDirectory,
    var folderName: String,
    var isAddBackShow: Boolean,
    var mediaList: ArrayList<Image>
) : Parcelable {

    /**
     * Reads in write order: status bar colour, light flag, six colours, five flags, maxSize, four
     * strings, root directory, folder name, back flag, then the list. Any change to writeToParcel
     * must be mirrored here.
     */
    constructor(p: Parcel) : this(
        p.readString()!!, p.readInt() == 1, p.readString()!!, p.readString()!!, p.readString()!!,
        p.readString()!!, p.readString()!!, p.readString()!!,
        p.readInt() == 1, p.readInt() == 1, p.readInt() == 1, p.readInt() == 1, p.readInt() == 1,
        p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!,
        RootDirectory.valueOf(p.readString()!!), p.readString()!!, p.readInt() == 1,
        ArrayList<Image>().also { p.readTypedList(it, Image.CREATOR) }
    )

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(statusBarColor)
        p.writeInt(if (isLightStatusBar) 1 else 0)
        listOf(toolbarColor, toolbarTextColor, toolbarIconColor, backgroundColor,
            progressIndicatorColor, selectedIndicatorColor).forEach(p::writeString)
        listOf(isCameraOnly, isMultipleMode, isFolderMode, isShowNumberIndicator, isShowCamera)
            .forEach { p.writeInt(if (it) 1 else 0) }
        // maxSize caps how many photos multiple mode lets the user pick in onImageClick.
        p.writeInt(maxSize)
        listOf(nextTitle, tabOneName, tabSecondName, limitMessage, rootDirectory.name, folderName)
            .forEach(p::writeString)
        p.writeInt(if (isAddBackShow) 1 else 0)
        p.writeTypedList(mediaList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ImagePickerConfig> {
        override fun createFromParcel(p: Parcel) = ImagePickerConfig(p)
        override fun newArray(size: Int) = arrayOfNulls<ImagePickerConfig>(size)
    }
}
