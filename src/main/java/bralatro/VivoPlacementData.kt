/*
 * Reads the app id and placement id from a map, turning an absent or null entry into an empty
 * string.
 */
package bralatro

data class VivoPlacementData(val appId: String, val placement: String) {
    companion object PlacementDataParser {
        fun fromMap(map: Map<String, Any?>): VivoPlacementData {
            return VivoPlacementData(
                appId = map["appId"] as String? ?: "",
                placement = map["placement"] as String? ?: ""
            )
        }
    }
}
