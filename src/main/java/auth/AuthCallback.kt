package auth

/**
 * Told about the outcome of a sign-in, and about a sign-out.
 */
interface AuthCallback {
    fun onSuccess(info: AuthenticationInfo)

    fun onError(e: AuthenticationException)

    fun onLogout() {}
}
