package diagnostics

import di.AppConfigHolder

/** Hands crash reporting the component that the service locator holds. */
class ConfigFetcher(override val felisComponent: AppConfigHolder) : ComponentInstance
