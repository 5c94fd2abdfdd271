package util

/**
 * Hands [block] a copy of [listeners] taken under their lock, so that listeners may register or
 * unregister while they are called.
 */
fun <T> notifyListeners(listeners: List<T>, block: (List<T>) -> Unit) {
    block(synchronized(listeners) { ArrayList(listeners) })
}
