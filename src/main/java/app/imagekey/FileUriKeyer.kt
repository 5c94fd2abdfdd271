package app.imagekey

import android.content.ContentResolver
import app.imageloader.ImageRequestDefaults
import coil3.Uri
import coil3.getExtra
import coil3.key.Keyer
import coil3.pathSegments
import coil3.request.Options
import okio.Path.Companion.toPath

/**
 * A [Keyer] which adds the file's last-modified time to the cache key of file requests.
 */
class FileUriKeyer : Keyer<Uri> {
	/**
	 * Returns null when the request gets no custom key. Files without a scheme skip the
	 * android_asset check.
	 */
	override fun key(data: Uri, options: Options): String? {
		val request = data
		val scheme = request.scheme
		// Only file requests with a path are keyed.
		if ((scheme == null || scheme == ContentResolver.SCHEME_FILE) && request.path != null) {
			// Ignore android_asset files.
			if (request.scheme != ContentResolver.SCHEME_FILE || request.pathSegments.firstOrNull() != "android_asset") {
				// A key is produced only when this option is true. A null or non-Boolean value
				// throws.
				if (options.getExtra(ImageRequestDefaults.disabledKey) as Boolean) {
					val path = request.path
					if (path != null) {
						// Appending lastModifiedAtMillis gives a new key whenever the file changes
						// on disk, e.g. "<request>-1234".
						return "$request-" + options.fileSystem.metadata(path.toPath()).lastModifiedAtMillis
					}
				}
			}
		}
		return null
	}
}
