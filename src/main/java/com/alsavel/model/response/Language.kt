/*
 * Carries a language's code and display name from the server as Gson reads it, and passes it
 * between components as a Parcelable.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A language the app's texts are offered in. */
@Keep
data class Language(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the code first and the name second, matching this write order.
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel) = Language(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
        }
    }
}
