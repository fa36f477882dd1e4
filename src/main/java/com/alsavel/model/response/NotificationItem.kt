/*
 * Holds one notification read from JSON by Gson, with each property bound to the key named in its
 * annotation.
 */
package com.alsavel.model.response

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every property give a no-argument constructor, so keys absent from the JSON keep
 * these values.
 */
data class NotificationItem(

	@SerializedName("id")
	var id: String = "",

	@SerializedName("meta")
	var meta: Meta = Meta(),

	@SerializedName("type")
	var type: String = "",

	@SerializedName("isRead")
	var isRead: Boolean = false,

	@SerializedName("isSeen")
	var isSeen: Boolean = false,

	@SerializedName("seenAt")
	var seenAt: String = "",

	@SerializedName("createdAt")
	var createdAt: String = "",

	@SerializedName("title")
	var title: String = "",

	@SerializedName("body")
	var body: String = ""
)
