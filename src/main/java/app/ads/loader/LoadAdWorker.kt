package app.ads.loader

import android.app.Activity
import android.view.ViewGroup
import app.rtb.ContainerRequest
import com.ixtenix.inventory.navidad.O7AdsNavidad
import kotlinx.coroutines.CoroutineScope

/**
 * The MREC container load that loadMrecContainer runs on the main dispatcher, with the
 * inventory, the container view, the activity and the request.
 */
internal class LoadAdWorker(
    private val navidad: O7AdsNavidad,
    private val container: ViewGroup,
    private val activity: Activity,
    private val adRequest: ContainerRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No file shows how the MREC container is loaded.
    }
}
