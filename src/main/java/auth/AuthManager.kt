package auth

import account.AccountContext

/**
 * Sign-in state changes that come from outside the login flow.
 */
object AuthManager {
    /** The account was signed out: the plugin forgets it and its listeners are told. */
    @JvmStatic
    fun onSignOut(context: AccountContext) {
        val plugin = UserSession.currentAuth() ?: return
        plugin.authenticated = false
        plugin.authenticationType = null
        val listeners = synchronized(plugin.listeners) { ArrayList(plugin.listeners) }
        listeners.forEach { it.onLogout() }
    }
}
