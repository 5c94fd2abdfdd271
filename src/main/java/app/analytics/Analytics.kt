package app.analytics

import felis.di.ServiceLocator

/**
 * The app's analytics logger for code that has no injected one. tracker, getTracker and
 * getAnalytics are the same.
 */
object Analytics {
    @JvmStatic
    fun tracker(): AnalyticsLogger = ServiceLocator.getSettingsStore()

    @JvmStatic
    fun getTracker(): AnalyticsLogger = tracker()

    @JvmStatic
    fun getAnalytics(): AnalyticsLogger = tracker()
}
