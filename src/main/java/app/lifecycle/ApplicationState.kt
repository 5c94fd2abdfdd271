package app.lifecycle

/**
 * The application's lifecycle as the SDK sees it; [AppLifecycleHolder] holds the process
 * lifecycle behind it.
 */
interface ApplicationState
