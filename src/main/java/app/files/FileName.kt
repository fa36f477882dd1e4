package app.files

import java.util.UUID

/** A new unique name, [length] characters long, for a picked file or its picker's registry key. */
@JvmOverloads
fun newFileName(length: Int = 16): String = UUID.randomUUID().toString().replace("-", "").take(length)
