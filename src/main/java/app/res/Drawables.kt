/*
 * Exposes the form widgets' drawable resource ids as static Java fields, so Java code reads them
 * without a getter.
 */
package app.res

import com.alsavel.emergency.R

/** The form widgets' images: the tooltip's info icon, a non-image file, and an image still loading. */
object Drawables {
    @JvmField val tooltipIcon = R.drawable.ic_tooltip
    @JvmField val fileIcon = R.drawable.ic_file
    @JvmField val imagePlaceholder = R.drawable.ic_image_placeholder
}
