package app.core.helpers

import preferences.PreferenceStore

/**
 * One class that serves several roles. Only the Felis reboot role is written here: the reboot
 * receiver builds it from the application context and the SDK's preference store and hands it to
 * the reboot task. Its host is that context (the alarm service is taken from it).
 * The other roles (the toothpaste state storage, the pre-API 24 connectivity callback, the image
 * load callback, the native ad callbacks, and the first/second/third holders the dispatchers read)
 * are not written yet.
 */
class MultiRoleHelper(val host: Any?, val preferenceStore: PreferenceStore?)
