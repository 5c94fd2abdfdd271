/*
 * Stores the given url string as the device-info provider's country.
 */
package app.gameoptions

import felis.di.ServiceLocator

class OpenUrlSuspend(private val url: String) {
    suspend operator fun invoke() {
        ServiceLocator.getDeviceInfoProvider().setCountry(url)
    }
}
