/*
 * Lists form field input types that Gson reads and writes by the JSON string in each
 * SerializedName, with Keep retaining the enum through code shrinking.
 */
package com.alsavel.model.types

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
enum class UniformType {
    @SerializedName("text")
    Text,
    @SerializedName("label")
    Label,
    @SerializedName("textarea")
    TextArea,
    @SerializedName("password")
    Password,
    @SerializedName("email")
    Email,
    @SerializedName("fileUpload")
    FileUpload,
    @SerializedName("Array")
    Array,
    @SerializedName("select")
    Select,
    @SerializedName("checkbox")
    CheckBox,
    @SerializedName("radio")
    Radio,
    /**
     * The JSON name "GeoPoint" maps to the constant Location, so the two names differ.
     */
    @SerializedName("GeoPoint")
    Location,
    @SerializedName("Object")
    Object,
    @SerializedName("date")
    Date,
    @SerializedName("number")
    Number,
    @Expose(serialize = false, deserialize = false)
    Local,
    @SerializedName("flexible")
    Flexible
}
