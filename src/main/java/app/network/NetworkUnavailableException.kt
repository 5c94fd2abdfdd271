package app.network

/** A request that was not sent because the device is offline. */
class NetworkUnavailableException(message: String) : ApiException(message)
