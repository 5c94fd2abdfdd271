package app.connectivity.state

/** A change of the device's connectivity, as its observers (NetworkChangeListener) receive it. */
sealed interface ConnectivityState
