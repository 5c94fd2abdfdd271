package app.analytics

/**
 * Analytics event about a tap on a game wall offer: the unit type it was shown in, the offered
 * app, its grid position (row and column), the item type's name and the item's config, kept in
 * the event's fields in that order; no file shows the tap's group or event id.
 */
class AnalyticsEvent(
    unitType: String?,
    appId: String?,
    rowIdx: Int,
    colIdx: Int,
    typeName: String?,
    itemConf: String?,
) : app.analytics2.AnalyticsEvent(
    groupId = null,
    eventId = null,
    data = itemConf,
    param1 = unitType,
    param2 = appId,
    param3 = rowIdx.toLong(),
    param4 = colIdx.toLong(),
    param5 = typeName,
)
