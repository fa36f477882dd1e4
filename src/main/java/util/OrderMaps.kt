/*
 * Reads the cycles, documents and history lists from a raw order map.
 */
package util

/** The parts of an order, as the server's findOne answers it, that the details screens read. */
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getCycles(): List<Map<String, Any?>>? = this["cycles"] as? List<Map<String, Any?>>

/**
 * as? checks only that the value is a List; the element maps' types are assumed. A missing or
 * non-list value yields an empty list, whereas getCycles yields null.
 */
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getDocumentItems(): List<Map<String, Any?>> =
    (this["documents"] as? List<Map<String, Any?>>).orEmpty()

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getHistoryEntries(): List<Map<String, Any?>> =
    (this["history"] as? List<Map<String, Any?>>).orEmpty()
