/*
 * Sets the toothbrush info panel's defaults. It creates a ToothBrushTimerState as the navigation
 * state, reads the listen-longer flag from preferences (false if unset), and builds
 * ToothBrushTimerOptions around that same state.
 */
package app.toothbrush2

import app.gameoptions.InfoPanel
import app.gui.BannerLocation
import com.ixtenix.talkingfriends.FriendsBaseActivity

class ToothBrushGameOptionsHelper(mainProxy: FriendsBaseActivity, location: BannerLocation) : InfoPanel(mainProxy, location) {
    public override fun initDefaults() {
        val toothBrushTimerState = ToothBrushTimerState(this, mainProxy)
        state = toothBrushTimerState
        val prefs = mainProxy.getSharedPreferences()
        mainProxy.setListenLonger(prefs.getBoolean("listenLong", false))
        options = ToothBrushTimerOptions(mainProxy, toothBrushTimerState, uiStateManager)
    }
}
