/*
 * Plain key, value and status triple with no Parcel support.
 */
package com.alsavel.model

data class MetaTableRow(
    val key: String,
    val value: String,
    val status: String
)
