package ads.config

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkManager
import app.ads.settings.AdSettings
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig
import com.ixtenix.inventory.navidad.o7.work.ConfigUpdateWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps the ads config current: it loads the copy saved on the device, and while the app is in
 * the foreground it has ConfigUpdateWorker fetch a new one, which update then saves.
 */
class UpdateService(
    private val context: Context,
    @JvmField val store: PersistenceService,
    private val settings: AdSettings,
    @JvmField val scope: CoroutineScope,
) : DefaultLifecycleObserver {

    init {
        // The app lifecycle may only be observed from the main thread.
        @Suppress("UNCHECKED_CAST")
        scope.launch(Dispatchers.Main, block = ObserverRegistrationJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onStart(owner: LifecycleOwner) {
        scope.launch {
            stepOne()
            stepTwo()
        }
    }

    /** Loads the saved config unless one is in memory. */
    suspend fun stepOne(): InventoryConfig? = refresh()

    /** Has the config fetched from the back end, retrying while the device is offline. */
    suspend fun stepTwo() {
        ConfigUpdateWorker.enqueue(WorkManager.getInstance(context), RETRY_DELAY)
    }

    suspend fun refresh(): InventoryConfig? = PersistenceServiceImpl.load(store as PersistenceServiceImpl)

    /** Keeps the config read from stream and saves it. */
    suspend fun update(stream: InputStream?): InventoryConfig? =
        PersistenceServiceImpl.save(store as PersistenceServiceImpl, stream)

    private companion object {
        val RETRY_DELAY = 30.seconds
    }
}
