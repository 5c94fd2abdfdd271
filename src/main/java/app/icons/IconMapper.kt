package app.icons

import com.ixtenix.felis.lanvitec.welcomescreen.analytics.data.IconData

/** Turns the welcome screen's icons (their app ids, in shown order) into analytics icon data. */
internal object IconMapper {
    /** Each app id keeps its place in the list as its position, e.g. ["a", "b"] gives a at 0, b at 1. */
    fun toIconData(icons: List<String>): List<IconData> =
        icons.mapIndexed { position, appId -> IconData(appId, position) }
}
