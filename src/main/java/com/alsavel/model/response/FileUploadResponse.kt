package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** An uploaded file as the server keeps it: where it is served from, its name and type. */
@Keep
data class FileUploadResponse(
    @SerializedName("url") val url: String = "",
    @SerializedName("fileName") val fileName: String = "",
    @SerializedName("fileType") val fileType: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(fileName)
        dest.writeString(fileType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileUploadResponse> = object : Parcelable.Creator<FileUploadResponse> {
            override fun createFromParcel(parcel: Parcel) =
                FileUploadResponse(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<FileUploadResponse?> = arrayOfNulls(size)
        }
    }
}
