/*
 * Looks up the single schema entry whose key contains the given uuid.
 */
package com.alsavel.model

fun Service.get(uuid: String): Schema {
    val schemas = schema?.filter {
        it.key.contains(uuid)
    } ?: mapOf()
    // A null schema counts as no match; zero or several matches throw.
    if (schemas.size > 1) {
        throw IllegalStateException("There are many candidate fields that match this UUID: ${uuid}")
    } else if (schemas.isEmpty()) {
        throw IllegalStateException("You are asking for field that doesn't exist: ${uuid}")
    } else {
        return schemas.values.single()
    }
}
