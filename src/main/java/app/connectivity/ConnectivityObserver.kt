package app.connectivity

/**
 * Tells whether the device is online and calls its listeners when a network comes or goes.
 */
interface ConnectivityObserver {
    fun getConnectivityState(): ConnectivityConfig

    fun addListener(listener: ConnectivityCallback)

    fun removeListener(listener: ConnectivityCallback)
}
