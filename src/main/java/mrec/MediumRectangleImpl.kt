package mrec

import android.view.ViewGroup
import com.ixtenix.felis.ads.mrec.MediumRectangle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The medium rectangle ad: loading and showing run the given blocks in scope, on dispatcher.
 */
class MediumRectangleImpl(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val loadBlock: suspend (MediumRectangleImpl, () -> Unit, () -> Unit) -> Unit,
    val showBlock: suspend (MediumRectangleImpl, ViewGroup, () -> Unit) -> Unit,
) : MediumRectangle
