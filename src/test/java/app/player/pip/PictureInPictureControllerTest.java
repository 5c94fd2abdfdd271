/*
 * Checks that handlePause turns picture-in-picture off in both the pip player and the player
 * state, and that errors go through the error callback. The controller is built with null for
 * everything except that callback and a lifecycle dispatcher. handlePause is called once before
 * the player objects exist and once after.
 */
package app.player.pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.state.BannerAdapter;
import app.player.state.PaidUserStore;

@RunWith(RobolectricTestRunner.class)
public class PictureInPictureControllerTest {

    @Test
    public void aPauseLeavesPipOffAndEachSupportCheckReportsOneError() {
        StringBuilder errors = new StringBuilder();
        PictureInPictureController controller = new PictureInPictureController(null, null, null,
                (message, code) -> errors.append(code).append(';'), null, null, null, null,
                new LifecycleEventDispatcher());
        // A pause with no pip player and no player state set must not throw.
        controller.handlePause();

        BannerAdapter pipPlayer = new BannerAdapter();
        pipPlayer.pipMode = true;
        pipPlayer.pipModeState.setValue(true);
        PaidUserStore playerState = new PaidUserStore();
        playerState.pipMode = true;
        controller.pipPlayer = pipPlayer;
        controller.playerState = playerState;
        controller.handlePause();

        assertFalse(pipPlayer.pipMode);
        assertFalse(pipPlayer.pipModeState.getValue());
        assertFalse(playerState.pipMode);
        assertFalse(controller.isPictureInPictureSupported());
        // The callback appends each code followed by a semicolon, so a single code means only one
        // error was reported across both pauses and the support check.
        assertEquals("309101;", errors.toString());
    }
}
