/*
 * Gives Coil's size types local names for ViewSizeResolver and defines the data class that holds a
 * view and its padding flag.
 */
package view.size

import android.view.View

/** The names ViewSizeResolver takes from Coil, whose size API it extends. */
typealias ViewHost = coil.size.SizeResolver

typealias Size = coil.size.Size

typealias PixelSize = coil.size.PixelSize

/** The ViewSizeResolver that ViewSizeResolver(view) makes. */
internal data class ViewSizeResolverImpl<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T>
