package app.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.games.GameItem
import app.navigation.AppNavigator
import app.time.SessionTracker
import com.ixtenix.felis.core.session.Session
import extensions.findNavigator
import felis.di.ServiceLocator
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import melvitia.MelviTiaData

/**
 * The play button overlay's view model: the welcome data the overlay draws, the icons clicked on
 * this screen and the tracker of the screen's exit event.
 */
class WelcomeViewModel(
    @JvmField val scopeProvider: Provider<CoroutineScope>,
    @JvmField val tracker: WelcomeScreenTracker,
) : ViewModel() {
    // PlayButtonFactory sets it to the games whose icons downloaded; until it is set the screen draws
    // nothing.
    val welcomeData: MutableStateFlow<MelviTiaData?> = MutableStateFlow(null)

    val clickedIcons: MutableStateFlow<Set<GameItem>> = MutableStateFlow(emptySet())

    suspend fun onIconClick(icon: GameItem) {
        // No file shows what a game icon click reports.
    }

    /** Leaves the welcome screen the way its play button does. */
    suspend fun dismiss(fragment: Fragment) {
        (ServiceLocator.getTimeProvider() as SessionTracker).setScene(Session.Scene.Gameplay)
        (fragment.findNavigator() as AppNavigator).navigateBack()
    }
}
