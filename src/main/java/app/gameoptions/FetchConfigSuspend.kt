package app.gameoptions

import felis.di.ServiceLocator

class FetchConfigSuspend {
    /**
     * Returns whatever `getCountry` yields; nothing is cached here.
     */
    suspend operator fun invoke() = ServiceLocator.getDeviceInfoProvider().getCountry()
}
