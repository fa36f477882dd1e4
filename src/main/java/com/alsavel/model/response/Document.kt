package com.alsavel.model.response

/** A document of an order: its label, its compiled template and the page filled with the order. */
data class Document(
    val id: String?,
    val label: String,
    val compiledJsx: String,
    val html: String,
)
