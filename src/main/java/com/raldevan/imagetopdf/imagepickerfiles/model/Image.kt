/*
 * Parcelable photo record that travels in intents between the picker and its caller.
 */
package com.raldevan.imagetopdf.imagepickerfiles.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** One photo of MediaStore.Images: its content uri, id, display name and album (bucket). */
data class Image(
    val uri: Uri,
    val name: String,
    val bucketId: Long = 0,
    val bucketName: String = ""
) : Parcelable {

    /**
     * Reads uri, name, bucketId and bucketName in the order writeToParcel writes them; each !!
     * throws if a read returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeLong(bucketId)
        parcel.writeString(bucketName)
    }

    override fun describeContents() = 0

    /**
     * A companion named CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }
}
