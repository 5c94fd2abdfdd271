/*
 * Plain value holder that pairs a media id with an image URL.
 */
package app.featured2

data class Featured(
    val mediaId: String,
    val imageUrl: String,
)
