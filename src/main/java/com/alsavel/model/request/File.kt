package com.alsavel.model.request

import androidx.annotation.Keep

/** What a post-policy request may tell of the file to come. */
@Keep
data class File(val name: String = "", val type: String = "", val size: Long = 0)
