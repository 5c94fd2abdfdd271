package update

/**
 * A request to update the compliance state, as the compliance manager builds it: the publisher's
 * id with the session token at start, or the subject's context (debug country and region, home
 * country) when the app sets it. A settings collection config, when given, replaces the stored one.
 */
data class ComplianceUpdate(
    val publisherProvidedId: String?,
    val debug: Boolean = false,
    val homeCountry: String? = null,
    val debugCountry: String? = null,
    val debugRegion: String? = null,
    val sessionToken: String? = null,
    val updatedSettingsCollectionConfigJSON: String? = null,
) {
    constructor(publisherProvidedId: String, sessionToken: String) :
        this(publisherProvidedId, false, sessionToken = sessionToken)
}
