/*
 * Parcelable named warning with a Component; every property has a default, so Warning() builds an
 * empty one.
 */
package com.alsavel.model.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Warning(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("component")
    val component: Component = Component()
) : Parcelable
