package auth

/**
 * The message goes to Exception, so message returns errorMessage, which may be null.
 */
data class AuthenticationException(
    val errorCode: Int,
    val errorMessage: String?,
    val type: AuthType = AuthType.MANUAL
) : Exception(errorMessage) {

    companion object
}
