package com.alsavel.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The signed-in user's profile. */
@Keep
data class Profile(
    @SerializedName("name") val name: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("phone") val phone: String = "",
)
