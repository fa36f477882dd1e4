/*
 * Bundles a FileUploadResponse with string form fields and a url, and parcels them by hand. The
 * order is the nested response, then the field count and key/value pairs, then the url.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsavel.model.response.FileUploadResponse
import com.google.gson.annotations.SerializedName

@Keep
data class PostPoliceResponse(
    @SerializedName("data")
    val data: FileUploadResponse,
    @SerializedName("fields")
    val formData: Map<String, String> = emptyMap(),
    val url: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested response writes itself inline, so its CREATOR must be called first when
        // reading.
        data.writeToParcel(parcel, flags)
        parcel.writeInt(formData.size)
        formData.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostPoliceResponse> {
        override fun createFromParcel(parcel: Parcel): PostPoliceResponse {
            return PostPoliceResponse(
                FileUploadResponse.CREATOR.createFromParcel(parcel),
                mutableMapOf<String, String>().also {
                    var size = parcel.readInt()
                    while (size-- > 0) {
                        // Runs once per written pair; a key or value read back as null becomes an
                        // empty string.
                        it[parcel.readString() ?: ""] = parcel.readString() ?: ""
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PostPoliceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
