/*
 * Resolves the build name for buildKey from the coordinator's metadata first, then from its legacy
 * activity lookup. If both give null, it returns the fixed default.
 */
package app.buildinfo

internal class BuildNameLookup(
    private val coordinator: ContextHolder,
    private val buildKey: String
) {

    companion object {
        private const val DEFAULT_BUILD_NAME = "gplay"
    }

    suspend fun lookup(): String {
        val fromMetadata = coordinator.getBuildNameFromMetadata(buildKey)
        if (fromMetadata != null) {
            return fromMetadata
        }
        val fromLegacy = coordinator.getBuildNameFromLegacyActivity(buildKey)
        if (fromLegacy != null) {
            return fromLegacy
        }
        return DEFAULT_BUILD_NAME
    }
}
