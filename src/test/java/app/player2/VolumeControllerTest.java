/*
 * Checks that the volume controller, subscribed to a player hub and an ad hub, points the
 * activity's volume keys at the music stream on the ad hub's BEFORE_PLAY event and back at the
 * default stream on the player's COMPLETE event.
 */
package app.player2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import O4.BufferEvent;
import x5.EventHub;
import x5.PlayerEventHub;

@RunWith(RobolectricTestRunner.class)
public class VolumeControllerTest {

    @Test
    public void theVolumeKeysGoToMusicBeforePlayAndBackWhenPlaybackCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerEventHub playerHub = new PlayerEventHub();
        EventHub adHub = new EventHub();
        // The instance is not kept; the effects below reach the activity through the two hubs
        // alone.
        new VolumeController(activity, playerHub, adHub);

        adHub.dispatch(y5.AdEventType.BEFORE_PLAY, null);
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());

        playerHub.dispatch(y5.PlayerEventType.COMPLETE, new BufferEvent());
        assertEquals(AudioManager.USE_DEFAULT_STREAM_TYPE, activity.getVolumeControlStream());
    }
}
