package diagnostics

import di.AppConfigHolder

/** The app's component as crash reporting sees it, once the app has built it. */
interface ComponentInstance {
    val felisComponent: AppConfigHolder
}
