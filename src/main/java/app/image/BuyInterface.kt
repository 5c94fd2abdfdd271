package app.image

/**
 * Told after the shared image loader's memory was cleared.
 */
fun interface BuyInterface {
    fun onCleared()
}
