/*
 * A field's widget settings that can be parcelled. The type is written as its enum name, then the
 * placeholder, then a presence flag and the options when there are any.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.alsavel.model.types.UniformType
import com.google.gson.annotations.SerializedName

/** The widget a field is shown with: its type, placeholder and options. */
@Keep
data class Uniforms(
    @SerializedName("type") val type: UniformType? = null,
    @SerializedName("placeholder") val placeholder: String = "",
    @SerializedName("options") val optionsList: OptionsList? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null type writes a null string, which the reader turns back into a null type instead
        // of calling valueOf.
        dest.writeString(type?.name)
        dest.writeString(placeholder)
        // A 1 marks the options as present. The reader checks this flag before reading
        // OptionsList, so both sides must keep this order.
        dest.writeInt(if (optionsList == null) 0 else 1)
        optionsList?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Uniforms> = object : Parcelable.Creator<Uniforms> {
            override fun createFromParcel(parcel: Parcel) = Uniforms(
                parcel.readString()?.let { UniformType.valueOf(it) },
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else OptionsList.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<Uniforms?> = arrayOfNulls(size)
        }
    }
}
