package auth

import login.LoginPlugin

/**
 * The player's sign-in as the billing code sees it: the login plugin made last, whether it has
 * signed someone in, and the signed-in account's id.
 */
object UserSession {
    @Volatile
    private var plugin: LoginPlugin? = null

    @JvmStatic
    fun register(loginPlugin: LoginPlugin) {
        plugin = loginPlugin
    }

    /** The current sign-in; check isLoggedIn before reading its token. */
    val current: LoginPlugin?
        get() = plugin

    @JvmStatic
    fun currentAuth(): LoginPlugin? = plugin

    /** Where to wait for the next sign-in. */
    @JvmStatic
    fun authListener(): LoginPlugin? = plugin

    /** The signed-in account's id, null while nobody is signed in. */
    @JvmStatic
    fun currentToken(): String? = plugin?.takeIf { it.isLoggedIn }?.accessToken()

    @JvmStatic
    fun getUserId(): String? = currentToken()
}
