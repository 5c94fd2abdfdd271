package logging.category

import androidx.annotation.StringRes

/**
 * A category of signed requests: the Kotlin objects of this package and the Java CustomSignature.
 */
abstract class LogCategory(@StringRes val nameResId: Int)
