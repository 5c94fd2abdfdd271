package app.game

import androidx.fragment.app.FragmentActivity
import com.ixtenix.talkingginger.TalkingGingerApplication

/**
 * Leaves the video gallery's screens for the game (InterstitialScreen, after the transition ad):
 * the game resumes, posted to the game surface as the settings panel does when it closes.
 */
fun FragmentActivity.returnToGame() {
    TalkingGingerApplication.surfaceView?.post { TalkingGingerApplication.inGameActivityCommunicator?.resumeGame() }
}
