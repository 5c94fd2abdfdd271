package app.ads.loader

import com.ixtenix.inventory.navidad.O7AdsNavidad

/**
 * The startup block that initializeNavidad runs on the main dispatcher before it completes
 * initComplete.
 */
internal suspend fun navidadStartupCoroutine(navidad: O7AdsNavidad) {
    // No file shows what the startup block does.
}
