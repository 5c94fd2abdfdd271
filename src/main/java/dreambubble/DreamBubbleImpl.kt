package dreambubble

import android.view.ViewGroup
import com.ixtenix.felis.ads.dreambubble.DreamBubble
import kotlinx.coroutines.CoroutineScope

/**
 * The dream bubble ad: loading and showing run the given blocks in scope.
 */
class DreamBubbleImpl(
    val scope: CoroutineScope,
    val loadBlock: suspend (DreamBubbleImpl, () -> Unit, () -> Unit) -> Unit,
    val showBlock: suspend (DreamBubbleImpl, ViewGroup, () -> Unit, () -> Unit) -> Unit,
) : DreamBubble
