package app.connectivity.state

/** The device has a usable network again. */
data object Connected : ConnectivityState
