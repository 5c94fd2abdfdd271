/*
 * Helpers that lock on the list itself, so they exclude only code that synchronizes on that same
 * instance.
 */
package app.coroutines

internal inline fun <T> List<T>.forEachSynchronized(action: (T) -> Unit) {
    // Copies the list under the lock and iterates the copy, so action runs unlocked while other
    // threads may change the list.
    for (item in synchronized(this@forEachSynchronized) { ArrayList(this@forEachSynchronized) }) {
        action.invoke(item)
    }
}

internal fun <T> MutableList<T>.addSynchronized(element: T, distinct: Boolean = true) {
    synchronized(this) {
        if (!distinct || element !in this) {
            add(element)
        }
    }
}

internal fun <T> MutableList<T>.removeSynchronized(element: T) {
    synchronized(this) {
        remove(element)
    }
}

internal fun <T> ArrayList<T>.replaceAllSynchronized(items: List<T>) {
    synchronized(this) {
        clear()
        addAll(items)
    }
}
