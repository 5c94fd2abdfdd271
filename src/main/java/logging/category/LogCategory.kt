package logging.category

import androidx.annotation.StringRes

/**
 * Sealed, so every category is declared in this package and module.
 */
sealed class LogCategory(@StringRes val nameResId: Int)
