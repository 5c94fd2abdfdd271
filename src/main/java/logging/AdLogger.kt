package logging

import filelogging.LoggingConfig

/** Notes ad events in the debug file log, while that is on. */
object AdLogger {
    @JvmStatic
    fun logShow(adUnits: Any?) {
        if (LoggingConfig.enabled) {
            LoggingConfig.fileLogger.log("show $adUnits")
        }
    }
}
