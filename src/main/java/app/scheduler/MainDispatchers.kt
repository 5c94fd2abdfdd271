@file:JvmName("MainDispatchers")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.scheduler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

const val DISABLED = 0

@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatcher for the main looper, or null when it can't be created.
 */
@Deprecated(
	message = "Use Dispatchers.Main instead",
	level = DeprecationLevel.HIDDEN
)
/**
 * runCatching turns any failure to build the handler or dispatcher into null, so reading Main
 * never throws.
 */
public val Main: TimeoutDispatcher? = runCatching {
	HandlerBackedDispatcher(createHandler(Looper.getMainLooper()))
}.getOrNull()

/**
 * Creates an asynchronous [Handler] for the given [looper].
 *
 * On API 28+ the framework's `createAsync` factory is used; below that the hidden
 * `Handler(Looper, Callback, boolean)` constructor, or a plain [Handler] if that constructor is missing.
 */
public fun createHandler(looper: Looper): Handler {
	// On API 28, call framework's static factory method
	if (Build.VERSION.SDK_INT >= 28) {
		// On 28+ there is no fallback. If the reflective call fails, it throws.
		return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
	}
	// Below API 28: invoke hidden constructor if possible
	val constructor = try {
		Handler::class.java.getDeclaredConstructor(
			Looper::class.java,
			Handler.Callback::class.java,
			Boolean::class.java
		)
	} catch (e: NoSuchMethodException) {
		// The fallback Handler is not asynchronous.
		return Handler(looper)
	}
	// The callback is null, and true makes the handler asynchronous.
	return constructor.newInstance(looper, null, true)
}

/**
 * Creates a dispatcher for the given [Handler].
 */
public fun from(handler: Handler, name: String? = null): TimeoutDispatcher = HandlerBackedDispatcher(handler, name, false)

/**
 * This suspends until the next frame callback. Off the main thread, the registration is posted to
 * Dispatchers.Main first.
 */
public suspend fun awaitFrameSlowPath(): Long = suspendCancellableCoroutine<Long> { cont ->
	if (Looper.myLooper() == Looper.getMainLooper()) {
		updateChoreographerAndPostFrameCallback(cont)
	} else {
		// The choreographer has to be used from the main thread
		Dispatchers.Main.dispatch(cont.context, Runnable { updateChoreographerAndPostFrameCallback(cont) })
	}
}

private fun postFrameCallback(choreographer: Choreographer, cont: CancellableContinuation<Long>) {
	choreographer.postFrameCallback(FrameTickListener(cont))
}

private fun updateChoreographerAndPostFrameCallback(cont: CancellableContinuation<Long>) {
	// Cache the main thread's choreographer on first use
	val instance = choreographer ?: Choreographer.getInstance()!!.also { choreographer = it }
	postFrameCallback(instance, cont)
}
