package app.analytics

/**
 * One event on its way from the analytics sink to its dispatcher: a [SettingsHolder] for an event
 * that may wait, a [SettingsHolderAlt] for one flagged immediate.
 */
abstract class SettingsUpdate
