/*
 * Has no members but an empty companion, and its constructor is private.
 */
package app.coroutines

class MarkerHolder private constructor() {
    companion object
}
