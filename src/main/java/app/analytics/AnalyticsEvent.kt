package app.analytics

/**
 * Analytics event about a tap on a game wall offer: the unit type it was shown in, the offered
 * app, its grid position (row and column), the item type's name and the item's config. No file
 * shows the tap's group or event id, or which event fields carry these values, so they are kept
 * as they are.
 */
class AnalyticsEvent(
    val unitType: String?,
    val appId: String?,
    val rowIdx: Int,
    val colIdx: Int,
    val typeName: String?,
    val itemConf: String?,
) : app.analytics2.AnalyticsEvent(
    groupId = null,
    eventId = null,
)
