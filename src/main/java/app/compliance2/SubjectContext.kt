/*
 * Subject data for compliance checks; every field defaults to null or false.
 */
package app.compliance2

public data class SubjectContext(
    val publisherProvidedId: String? = null,
    val homeCountry: String? = null,
    val debug: Boolean = false,
    val debugCountry: String? = null,
    val debugRegion: String? = null
)
