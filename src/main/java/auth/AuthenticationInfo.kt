/*
 * Holds an authenticated user's id, optional display name and type.
 */
package auth

import app.auth.AuthenticationType

data class AuthenticationInfo(
    val id: String,
    val displayName: String?,
    val type: AuthenticationType = AuthenticationType.MANUAL
)
