package auth

/**
 * Only id is required; displayName may be null and type defaults to MANUAL.
 */
data class AuthenticationInfo(
    val id: String,
    val displayName: String?,
    val type: AuthType = AuthType.MANUAL
)
