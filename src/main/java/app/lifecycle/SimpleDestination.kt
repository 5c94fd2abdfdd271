/*
 * Style-based destination with no preset DEFAULT; callers supply the style.
 */
package app.lifecycle

import androidx.annotation.StyleRes

class SimpleDestination(
    @StyleRes themeResId: Int,
    arguments: Map<String, Any?>? = null,
    cancelable: Boolean = false
) : Destination(themeResId, arguments, cancelable)
