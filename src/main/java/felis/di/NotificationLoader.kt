/*
 * Reads every stored notification by index, touching the store only on its own context, and parses
 * each raw string as NotificationData with the helper's Moshi converter before passing it to
 * helper.l.
 */
package felis.di

import app.json.MoshiJsonConverter
import com.ixtenix.felis.core.notifications.NotificationData
import kotlinx.coroutines.withContext
import notifications.NotificationStore

class NotificationLoader(
    private val store: NotificationStore,
    private val helper: Dd.e_2
) {
    suspend fun load() {
        val ids = withContext(store.context) {
            store.countIds()
        }
        for (i in 0 until ids) {
            val raw = withContext(store.context) {
                store.loadId(i)
            }
            if (raw != null) {
                // A parse failure is swallowed, so one bad entry is skipped without ending the
                // loop; null entries are skipped too.
                runCatching {
                    val data = (helper.e as MoshiJsonConverter).fromJson(NotificationData::class.java, raw) as NotificationData?
                    if (data != null) {
                        helper.l(data)
                    }
                }
            }
        }
    }
}
