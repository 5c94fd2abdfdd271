package ads.vast.renderer

import player.AdEvent

internal suspend fun VastRendererController.emitEvent(state: AdEvent) = pendingState.emit(state)
