package ads.verify

/**
 * Waits timeMillis, then runs action (when given) and hands its result to callback (when given).
 */
suspend fun delay(timeMillis: Long, action: (() -> Any?)?, callback: ((Any?) -> Unit)?) {
    kotlinx.coroutines.delay(timeMillis)
    val result = action?.invoke()
    callback?.invoke(result)
}
