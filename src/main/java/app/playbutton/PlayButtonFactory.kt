package app.playbutton

import app.json.JsonParser2
import app.welcome.ComponentProvider
import app.welcome.WelcomeComponent
import app.welcome.WelcomeScreenTracker
import app.welcome.WelcomeViewModel
import app.zalvotor.GameIconLoader
import melvitia.MelviTiaData
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/** Builds the play button overlay's view model from the welcome component. */
object PlayButtonFactory {
    @JvmField
    val creator: (WelcomeComponent) -> WelcomeViewModel = { welcomeComponent ->
        // Id 2 is the scope on the IO dispatcher that the game icon loader also gets; id 8 the
        // component's JSON converter.
        @Suppress("UNCHECKED_CAST")
        val scopeProvider = ComponentProvider(welcomeComponent.component, 2) as Provider<CoroutineScope>
        val jsonConverter = ComponentProvider(welcomeComponent.component, 8).get() as JsonParser2
        // No file shows how the session started, so the exit event carries no start type.
        WelcomeViewModel(scopeProvider, WelcomeScreenTracker(jsonConverter, WelcomeScreenTracker.StartType(null))).apply {
            // The screen offers the games whose icons have downloaded, by app id.
            val loader = welcomeComponent.handlerProvider.get() as GameIconLoader
            welcomeData.value = MelviTiaData(zalvoTor = loader.downloadedGames().map { it.appId })
        }
    }
}
