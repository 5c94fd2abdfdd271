package app.gameoptions

import felis.di.ServiceLocator

// Queries the device info provider's flag
suspend fun sessionStatusCoroutine(): Any {
    // The flag is returned typed as Any.
    return ServiceLocator.getDeviceInfoProvider().getEnabled()
}
