/*
 * Base fragment for the playlist, showcase and player screens. It works out which ad placement it
 * is on and which one the user came from, then asks the transition manager for an interstitial
 * when the user leaves. onCreate must run first: it takes the transition manager from the
 * component that ProviderFactory kind 0 builds lazily. onViewCreated then sets currentScreen and
 * previousScreen from the navigation back stack and registers with the navigator. Both
 * isInteractive and showGame read those lateinit fields, and both clear the shared adShowing flag
 * when heading back to the game.
 */
package app.screens

import extensions.findNavigator
import app.game.returnToGame
import app.insets.SafeArea
import app.interstitial.AdPlacement
import app.interstitial.InterstitialTransitionManager
import app.lifecycle.Dismissible
import app.obstructions.BaseDataFragment
import app.util.consume
import injection.AppComponent
import injection.Module
import android.os.Bundle
import android.view.View
import com.ixtenix.felis.videogallery.jw.R

abstract class InterstitialScreen<TInput : Any, TData> : BaseDataFragment<TInput, TData>(), Dismissible {
    @JvmField
    val componentLazy: Lazy<Any?> = lazy(ProviderFactory(this, 0))

    lateinit var interstitial: InterstitialTransitionManager

    lateinit var previousScreen: AdPlacement
    lateinit var currentScreen: AdPlacement

    /**
     * Shows the transition ad from currentScreen toward previousScreen every time and always
     * returns false. Only when the previous entry was not one of the three screens does it also
     * stop the fallback ads and resume the game on the activity.
     */
    override fun isInteractive(): Boolean {
        interstitial.showTransitionAd(currentScreen, previousScreen)
        if (previousScreen == AdPlacement.Game) {
            adShowing = false
            interstitial.fallbackAds?.stop()
            requireActivity().returnToGame()
        }
        return false
    }

    final override val backgroundRes: Int
        get() = 2131099727

    /**
     * Pads the board frame by the left, top and right insets, with the bottom forced to 0. Nothing
     * happens if the view or the frame is absent.
     */
    override fun handleEvent(safeArea: SafeArea) {
        view?.findViewById<View>(R.id.quiz_match__dimmed_holder__screen__match_board__frame__lay)?.setPadding(safeArea.left, safeArea.top, safeArea.right, 0)
    }

    val component: Module
        get() = componentLazy.value as Module

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the transition manager here so it is ready before any view callback or back
        // handling uses it.
        interstitial = (component as AppComponent).settingsProvider.get() as InterstitialTransitionManager
        consume((component as AppComponent).services.startup())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigator = findNavigator()
        navigator.getCurrentId()?.let {
            // Any current destination other than the three screens throws, as does a null current
            // id.
            currentScreen = when (it) {
                R.id.playlistScreenFragment -> AdPlacement.Playlist
                R.id.showCaseScreenFragment -> AdPlacement.ShowCase
                R.id.playerScreenFragment -> AdPlacement.Player
                else -> throw (IllegalStateException("current back stack entry id is null"))
            }
            // Every other previous destination, including no previous entry at all, maps to Game.
            previousScreen = when (navigator.navController.previousBackStackEntry?.destination?.id) {
                R.id.playlistScreenFragment -> AdPlacement.Playlist
                R.id.showCaseScreenFragment -> AdPlacement.ShowCase
                R.id.playerScreenFragment -> AdPlacement.Player
                else -> AdPlacement.Game
            }
            // Registration is tied to the view lifecycle, not the fragment's, so it ends when the
            // view is destroyed.
            navigator.register(viewLifecycleOwner, this)
        } ?: throw (IllegalStateException("current back stack entry id is null"))
    }

    /**
     * Queues navigation to the quiz match screen, shows the ad from currentScreen to Game, then
     * resumes the game. It relies on onViewCreated having already set currentScreen.
     */
    fun showGame() {
        val activity = requireActivity()
        val navigator = findNavigator()
        navigator.dispatch { navigator.navController.navigate(R.id.action_to_quiz_match_screen_lay__fragment) }
        interstitial.showTransitionAd(currentScreen, AdPlacement.Game)
        adShowing = false
        interstitial.fallbackAds?.stop()
        activity.returnToGame()
    }

    companion object {
        @JvmField
        var adShowing = false
    }
}
