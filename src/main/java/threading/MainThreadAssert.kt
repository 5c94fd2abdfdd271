package threading

import android.os.Looper

/**
 * Fails when called off the main thread.
 */
fun assertMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
}
