package app.imagekey

import android.content.ContentResolver
import app.filesystem.FilePath
import app.imageloader.ImageRequest
import app.imageloader.getValue
import app.imageloader.path
import app.imageloader.pathSegments
import app.imageloader.ImageRequestDefaults
import app.imageoptions.Options
import app.utils.CollectionUtils2

/**
 * A [Keyer] which adds the file's last-modified time to the cache key of file requests.
 */
class FileUriKeyer : Keyer {
	/**
	 * Returns null when the request gets no custom key. Files without a scheme skip the
	 * android_asset check.
	 */
	override fun key(data: Any, options: Options): String? {
		// Throws ClassCastException if data is not an ImageRequest.
		val request = data as ImageRequest
		val scheme = request.scheme
		// Only file requests with a uri string are keyed.
		if ((scheme == null || scheme == ContentResolver.SCHEME_FILE) && request.uriString != null) {
			// Ignore android_asset files.
			if (request.scheme != ContentResolver.SCHEME_FILE || CollectionUtils2.firstOrNull(request.pathSegments) != "android_asset") {
				// A key is produced only when this option is true. A null or non-Boolean value
				// throws.
				if (options.getValue(ImageRequestDefaults.disabledKey) as Boolean) {
					val path = request.path
					if (path != null) {
						// Appending lastModifiedMillis gives a new key whenever the file changes
						// on disk, e.g. "<request>-1234".
						return "$request-" + options.fileSystem.metadata(FilePath.get(path)).lastModifiedMillis
					}
				}
			}
		}
		return null
	}
}
