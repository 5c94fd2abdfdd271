package ads.vast.renderer

import adevents.AdEvent

internal suspend fun VastRendererController.emitEvent(state: AdEvent) = pendingState.emit(state)
