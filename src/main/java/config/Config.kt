package config

/**
 * The configuration the core component hands to the feature modules: the app's remote config.
 */
typealias Config = app.remoteconfig.AppConfig
