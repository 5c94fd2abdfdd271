/*
 * Carries an authentication failure's error code, message and type, defaulting to manual.
 */
package auth

import app.auth.AuthenticationType

data class AuthenticationException(
    val errorCode: Int,
    val errorMessage: String?,
    val type: AuthenticationType = AuthenticationType.MANUAL
) : Exception(errorMessage) {

    companion object
}
