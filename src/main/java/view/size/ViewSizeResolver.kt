/*
 * Suspends until a view has a positive width and height and returns them as a PixelSize. Each
 * dimension is taken from the layout params first and then from the measured size, with padding
 * optionally removed; a wrap-content param falls back to the display size. If either dimension is
 * still unknown, a pre-draw listener checks again on each pass. It resumes the caller once both
 * are known, and is removed then or on cancellation.
 */
package view.size

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<T : View> : ViewHost {

    val view: T

    /** If true, the [view]'s padding is subtracted from its size. */
    val subtractPadding: Boolean

    override suspend fun size(): Size {
        // A view that already has a size returns at once and never registers a listener.
        getSize()?.let { return it }

        // The view has not been measured yet: wait for the next pre-draw pass.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                // Ensures the continuation resumes at most once, since a second resume would
                // throw.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = getSize()
                    if (size != null) {
                        viewTreeObserver.removePreDrawListenerSafe(this)
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }
                    // Returning true lets every frame draw, even while the size is still unknown.
                    return true
                }
            }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                viewTreeObserver.removePreDrawListenerSafe(preDrawListener)
            }
        }
    }

    private fun getSize(): PixelSize? {
        val width = getWidth()
        // Height is only computed when the width is positive; either dimension being non-positive
        // yields null, which makes size() wait.
        if (width <= 0) return null
        val height = getHeight()
        if (height <= 0) return null
        return PixelSize(width, height)
    }

    private fun getWidth(): Int = getDimension(
        paramSize = view.layoutParams?.width ?: -1,
        viewSize = view.width,
        paddingSize = if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
        isWidth = true
    )

    private fun getHeight(): Int = getDimension(
        paramSize = view.layoutParams?.height ?: -1,
        viewSize = view.height,
        paddingSize = if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
        isWidth = false
    )

    private fun getDimension(paramSize: Int, viewSize: Int, paddingSize: Int, isWidth: Boolean): Int {
        // A 200px param with 16px padding on each side gives 168; MATCH_PARENT (-1), or a param no
        // larger than the padding, goes non-positive and falls through.
        val insetParamSize = paramSize - paddingSize
        if (insetParamSize > 0) return insetParamSize

        // A view measured at 1080 with 32px of padding gives 1048; an unmeasured view (0) falls
        // through.
        val insetViewSize = viewSize - paddingSize
        if (insetViewSize > 0) return insetViewSize

        // WRAP_CONTENT falls back to the display size.
        if (paramSize == -2) {
            val displayMetrics = view.context.resources.displayMetrics
            return if (isWidth) displayMetrics.widthPixels else displayMetrics.heightPixels
        }

        // Makes getSize return null, so the caller keeps waiting for a later pre-draw.
        return -1
    }

    private fun ViewTreeObserver.removePreDrawListenerSafe(listener: ViewTreeObserver.OnPreDrawListener) {
        // The observer captured when the listener was added may no longer be alive; the listener
        // is then removed from the view's current observer.
        if (isAlive) {
            removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    companion object {
        /**
         * Lets callers write ViewSizeResolver(view), which subtracts padding by default.
         */
        operator fun <T : View> invoke(
            view: T,
            subtractPadding: Boolean = true
        ): ViewSizeResolver<T> = ViewSizeResolverImpl(view, subtractPadding)
    }
}
