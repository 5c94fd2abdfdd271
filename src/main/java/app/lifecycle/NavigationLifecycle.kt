package app.lifecycle

/**
 * A screen's navigation, as far as its lifecycle goes: parts that follow the navigation (such as
 * the image loader) watch it open and close destinations.
 */
interface NavigationLifecycle
