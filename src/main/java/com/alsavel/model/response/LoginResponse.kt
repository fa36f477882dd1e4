/*
 * Holds a login reply read from JSON by Gson, with each property mapped to its JSON key by
 * @SerializedName, and typed as an ApiResponse.
 */
package com.alsavel.model.response

import androidx.annotation.Keep
import com.alsavel.model.core.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
data class LoginResponse(
    @SerializedName("expire")
    val expire: String = "",
    @SerializedName("ttl")
    val ttl: Int = 0,
    @SerializedName("created")
    val created: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("principalType")
    val principalType: String = "",
    @SerializedName("accessToken")
    val accessToken: String = "",
    @SerializedName("profile")
    val profile: Profile? = null
) : ApiResponse
