package core

/**
 * The core component's implementation, as the feature modules cast to it: the SDK's component.
 */
typealias CoreComponentImpl = di.FelisComponentImpl
