/*
 * Describes an uploaded file and moves it between components as a Parcel of three strings: url,
 * file name and file type. isFile treats any type that does not begin with "image" as a document.
 * For example, "image/png" is previewed, while "application/pdf" or an empty type counts as a
 * file.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An uploaded file as the server keeps it: where it is served from, its name and type. A file
 * field's value holds these, and the upload calls answer with one.
 */
@Keep
data class FileUploadServerBody(
    @SerializedName("url") val url: String = "",
    @SerializedName("fileName") val fileName: String = "",
    @SerializedName("fileType") val fileType: String = "",
) : Parcelable {
    /** Whether it is a document rather than an image, which is previewed. */
    val isFile: Boolean get() = !fileType.startsWith("image")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(fileName)
        dest.writeString(fileType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileUploadServerBody> = object : Parcelable.Creator<FileUploadServerBody> {
            // Reads the three strings in url, name, type order, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel) =
                FileUploadServerBody(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<FileUploadServerBody?> = arrayOfNulls(size)
        }
    }
}

/** What the upload calls answer: the uploaded file. */
typealias FileUploadResponse = FileUploadServerBody
