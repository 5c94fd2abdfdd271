package app.zalvotor

import androidx.lifecycle.withResumed

class ResumeOnLifecycle(private val owner: GameIconLoader) {

    suspend fun run() {
        val lifecycle = (owner.applicationState as app.state.ApplicationState).lifecycle
        // Start observing the game list once the application is resumed
        lifecycle.withResumed {
            val logger = InterstitialAdapter.logger
            owner.config.liveDataOf {
                fetchGames()
            }.observeForever(owner)
        }
    }
}
