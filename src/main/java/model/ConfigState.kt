package model

/** Where the remote config load stands: [ConfigLoading], [ConfigLoaded] or [ConfigLoadFailed]. */
sealed class ConfigState
