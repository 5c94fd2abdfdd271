/*
 * Checks that one PlaybackTimer tick reports the player's position and duration converted from
 * milliseconds to seconds.
 */
package playback;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playerapi.PlayerControl;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTimerTest {

    @Test
    public void eachTickReportsPositionAndDurationInSeconds() {
        // An anonymous MediaPlayer returns fixed times of 1500 ms and 60250 ms.
        MediaPlayer mediaPlayer = new MediaPlayer() {
            @Override
            public int getCurrentPosition() {
                return 1500;
            }

            @Override
            public int getDuration() {
                return 60250;
            }
        };
        double[] reported = new double[2];
        PlaybackTimer timer = new PlaybackTimer(new PlayerControl(mediaPlayer), (position, duration) -> {
            reported[0] = position;
            reported[1] = duration;
        });
        timer.onTick(0L);
        // 1500 / 1000 = 1.5 and 60250 / 1000 = 60.25; a zero tolerance expects the exact
        // quotients.
        assertEquals(1.5, reported[0], 0.0);
        assertEquals(60.25, reported[1], 0.0);
    }
}
