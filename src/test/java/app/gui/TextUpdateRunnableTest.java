/*
 * Runs a TextUpdateRunnable of kind 3 with value 42 against a media3 audio EventDispatcher, and
 * checks that its listener receives 42 as the audio session id.
 */
package app.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextUpdateRunnableTest {

    @Test
    public void theAudioKindHandsTheSessionIdToTheDispatchersListener() {
        final int[] seen = {0};
        AudioRendererEventListener listener = new AudioRendererEventListener() {
            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                seen[0] = audioSessionId;
            }
        };
        AudioRendererEventListener.EventDispatcher dispatcher =
                new AudioRendererEventListener.EventDispatcher(new Handler(Looper.getMainLooper()), listener);

        new TextUpdateRunnable(dispatcher, 42, 3).run();
        // The dispatcher posts the call to its handler on the main looper, so the looper must be
        // idled before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(42, seen[0]);
    }
}
