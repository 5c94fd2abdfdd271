/*
 * Carries a media id, orientation and optional playerId and iapString, and toString labels it
 * Input.
 */
package app.cinema

internal data class MediaInput(
    val mediaId: String,
    val playerId: String? = null,
    val iapString: String? = null,
    val orientation: Int
) {

    override fun toString(): String =
        "Input(mediaId=$mediaId, playerId=$playerId, iapString=$iapString, orientation=$orientation)"
}
