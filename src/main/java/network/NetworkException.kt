package network

/** The networking service's failure, under the name some callers use for it. */
typealias NetworkException = app.networking.NetworkException
