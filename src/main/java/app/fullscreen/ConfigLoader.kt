package app.fullscreen

import di.AppConfigHolder

/** The ConfigResult built from the component that the service locator holds. */
class ConfigLoader(val component: AppConfigHolder) : ConfigResult
