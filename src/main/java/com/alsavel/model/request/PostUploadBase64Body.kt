/*
 * Upload request carrying file content already encoded as a string.
 */
package com.alsavel.model.request

data class PostUploadBase64Body(
    val activityId: String,
    val model: String,
    val field: String,
    val fileName: String,
    val fileType: String,
    val encodedFile: String
)
