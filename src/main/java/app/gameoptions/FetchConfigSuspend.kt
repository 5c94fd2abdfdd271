package app.gameoptions

import felis.di.ServiceLocator

class FetchConfigSuspend {
    /**
     * Returns whatever `resolveCountry` yields; nothing is cached here.
     */
    suspend operator fun invoke() = ServiceLocator.deviceInfoProvider.resolveCountry()
}
