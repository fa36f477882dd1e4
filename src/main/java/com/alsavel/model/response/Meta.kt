/*
 * Holds mutable metadata fields mapped to JSON names; strings default to empty and ID to -1, so an
 * absent ID reads as -1 rather than zero.
 */
package com.alsavel.model.response

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("serviceSlug")
    var serviceSlug: String = "",
    @SerializedName("serviceLabel")
    var serviceLabel: String = "",

    @SerializedName("docId")
    var docId: String = "",

    @SerializedName("requestRefId")
    var requestRefId: String = "",

    @SerializedName("ID")
    var ID: Int = -1,

    @SerializedName("newStatus")
    var newStatus: String = "",

    @SerializedName("deviceToken")
    var deviceToken: String  = ""
)
