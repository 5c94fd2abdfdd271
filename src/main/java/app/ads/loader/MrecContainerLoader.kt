package app.ads.loader

import app.rtb.ContainerRequest
import android.app.Activity
import android.view.ViewGroup
import com.ixtenix.inventory.navidad.O7AdsNavidad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Waits for initialization, then runs the container load on the main dispatcher.
 */
internal suspend fun loadMrecContainer(navidad: O7AdsNavidad, container: ViewGroup, activity: Activity, adRequest: ContainerRequest) {
    navidad.initComplete.await()
    // Android views must be touched on the main thread; this call suspends until the load
    // finishes.
    withContext(context = Dispatchers.Main, LoadAdWorker(navidad, container, activity, adRequest))
}
