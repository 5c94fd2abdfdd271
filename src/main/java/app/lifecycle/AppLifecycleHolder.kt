package app.lifecycle

import androidx.lifecycle.Lifecycle

/**
 * Holds the lifecycle of the whole process (started while any activity is started, resumed while
 * one is resumed), so that observers follow the app rather than a single screen. It is the
 * [app.state.ApplicationState] that network and build-info observers follow too.
 */
class AppLifecycleHolder(override val lifecycle: Lifecycle) : ApplicationState, app.state.ApplicationState
