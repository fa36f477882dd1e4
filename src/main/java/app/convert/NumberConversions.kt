package app.convert

import app.form.mapper.NumberUtils

/** A number, or text that holds one, as a Double; anything else is null. */
fun Any?.toDoubleOrNull(): Double? = NumberUtils.toDoubleOrNull(this)

/** A number, or text that holds one, as a Long; anything else is null. */
fun Any?.toLongOrNull(): Long? = NumberUtils.toLongOrNull(this)
