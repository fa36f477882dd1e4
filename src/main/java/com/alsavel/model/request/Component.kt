package com.alsavel.model.request

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The component a client hook shows: its type and its data. */
@Keep
@Parcelize
data class Component(val type: String = "", val data: Map<String, String> = emptyMap()) : Parcelable
