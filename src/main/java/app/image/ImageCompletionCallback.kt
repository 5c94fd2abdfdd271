package app.image

import coil3.Image
import coil3.target.Target
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A target that only waits for the request to end: [onDone] resumes with the image on success and
 * with null on error. The image is not shown anywhere.
 */
class ImageCompletionCallback(
    private val onDone: CancellableContinuation<Any?>,
    private val continuation: CancellableContinuation<Any?>,
) : Target {
    override fun onSuccess(result: Image) {
        if (continuation.isActive) onDone.resume(result)
    }

    override fun onError(error: Image?) {
        if (continuation.isActive) onDone.resume(null)
    }
}
