/*
 * Emits an AdEvent by casting the controller's pendingState value to MutableSharedFlow.
 */
package ads.vast.renderer

import kotlinx.coroutines.flow.MutableSharedFlow
import player.AdEvent

internal suspend fun VastRendererController.emitEvent(state: AdEvent) = (pendingState.value as MutableSharedFlow<AdEvent>).emit(state)
