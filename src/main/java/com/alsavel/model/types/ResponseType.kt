/*
 * Lists the kinds of response value, each mapped by Gson to the JSON string in its SerializedName.
 */
package com.alsavel.model.types

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ResponseType {
    @SerializedName("String")
    String,
    @SerializedName("label")
    Label,
    @SerializedName("Array")
    Array,
    @SerializedName("file")
    File,
    @SerializedName("Number")
    Number,
    @SerializedName("Date")
    Date,
    @SerializedName("GeoPoint")
    GeoPoint,
    @SerializedName("Object")
    Object,
    /**
     * Local has no SerializedName, so Gson writes and reads it by its constant name.
     */
    @Expose(serialize = false, deserialize = false)
    Local
}
