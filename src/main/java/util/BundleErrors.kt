@file:JvmName("BundleErrors")

package util

import android.os.Bundle

/**
 * Puts an error code and message into a result bundle; a null code stays absent.
 */
fun Bundle.putError(code: String?, message: String?) {
    if (code != null) putString("error_code", code)
    putString("error_message", message)
}
