package app.image

import coil3.Image
import coil3.target.Target
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A target that reports whether the image loaded: [onDone] resumes with true on success and false
 * on error.
 */
class ImageResultCallback(
    private val onDone: CancellableContinuation<Boolean>,
    private val continuation: CancellableContinuation<Boolean>,
) : Target {
    override fun onSuccess(result: Image) {
        if (continuation.isActive) onDone.resume(true)
    }

    override fun onError(error: Image?) {
        if (continuation.isActive) onDone.resume(false)
    }
}
