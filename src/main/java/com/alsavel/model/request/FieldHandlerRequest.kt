/*
 * Parcelable request pairing activity and field ids with a Data payload.
 */
package com.alsavel.model.request

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldHandlerRequest(
    val activityId: String,
    val data: Data,
    val fieldId: String
) : Parcelable
