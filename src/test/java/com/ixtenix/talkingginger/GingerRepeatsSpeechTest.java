/*
 * Feeds a scripted tone into Robolectric's AudioRecord source and listens to every AudioTrack
 * write. It then checks that the speech Ginger's talk animation captures, and the audio it plays
 * back, both match the tone sample for sample. A shadow turns the game's short writes into the
 * byte path that ShadowAudioTrack's listeners see, so the captured bytes are little-endian 16-bit
 * samples. The microphone source is swapped in only after the game has loaded. After each test the
 * microphone is made quiet again and track state is reset. A second test checks that replaying a
 * clip releases its previous track.
 */
package com.ixtenix.talkingginger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;

import app.animation.AnimationThread;
import app.audio.PlainSoundClip;


import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import renderer.AnimationRenderer;
import renderer.TaskHandler;
import talkanim.ListenAnimation;
import talkanim.TalkAnimation;

/**
 * Talking to Ginger through the shadow microphone: once the game is resumed he listens while the
 * player speaks, and when the player falls quiet his talk animation plays the speech back through
 * an AudioTrack (at the settings' pitch, 1.0 for Ginger).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GingerRepeatsSpeechTest.ShortWritingAudioTrack.class)
public class GingerRepeatsSpeechTest {
    /** Robolectric's AudioTrack takes bytes only; the game's clips write 16-bit samples. */
    @Implements(AudioTrack.class)
    public static class ShortWritingAudioTrack extends ShadowAudioTrack {
        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            // Packs size shorts from offset into size*2 little-endian bytes and halves the byte
            // count written back into samples. For example, 480 shorts become 960 bytes, and a
            // full write returns 480.
            ByteBuffer bytes = ByteBuffer.allocate(size * 2).order(ByteOrder.LITTLE_ENDIAN);
            bytes.asShortBuffer().put(data, offset, size);
            return native_write_byte(bytes.array(), 0, size * 2, format, blocking) / 2;
        }
    }

    /** Three tenths of a second of a loud tone, then silence. */
    private static final int SPOKEN = 4800;

    @After
    public void clearMicrophone() {
        // Restores the quiet source, so a later test does not hear this one's tone.
        TestGame.quietMicrophone();
        ShadowAudioTrack.resetTest();
    }

    @Test
    public void speechIntoTheMicrophoneIsPlayedBackByTheTalkAnimation() throws InterruptedException {
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            // The listener runs on the playing thread, so each write is synchronized on the
            // buffer.
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        });
        // Starts at SPOKEN, so the source gives silence until the player speaks: tone is zero from
        // SPOKEN on.
        AtomicInteger position = new AtomicInteger(SPOKEN);
        AtomicBoolean speak = new AtomicBoolean();
        ShadowAudioRecord.AudioRecordSource player = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // getAndSet consumes the flag, so the tone restarts from sample 0 exactly once.
                // Each read then advances the position by the requested size.
                if (speak.getAndSet(false)) {
                    position.set(0);
                }
                for (int i = 0; i < size; i++) {
                    data[offset + i] = tone(position.getAndIncrement());
                }
                try {
                    // Paces the reads at roughly one per 10 ms rather than as fast as the game
                    // asks.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupted read returns 0 samples.
                    return 0;
                }
                return size;
            }
        };
        long deadline = System.currentTimeMillis() + 30000;
        ActivityController<Main> controller = TestGame.loaded(deadline);
        // After the start, which gives the game a quiet microphone.
        ShadowAudioRecord.setSource(player);
        Main main = controller.get();
        controller.resume();

        // The player speaks once Ginger idles.
        TaskHandler renderQueue = (TaskHandler) AnimationRenderer.getInstance().renderThread.target;
        while (renderQueue.currentTask == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        speak.set(true);
        boolean listened = false;
        AnimationThread playing = renderQueue.currentTask;
        // Loops until the current task is a TalkAnimation that is not a ListenAnimation, noting on
        // the way whether a ListenAnimation was ever current.
        while (!(playing instanceof TalkAnimation && !(playing instanceof ListenAnimation))
                && System.currentTimeMillis() < deadline) {
            listened |= playing instanceof ListenAnimation;
            Thread.sleep(5);
            playing = renderQueue.currentTask;
        }
        assertTrue(listened);
        PlainSoundClip speech = ((TalkAnimation) playing).speech;
        assertNotNull(speech);
        // The expected clip is rebuilt with tone: 4800 samples alternating +16000 and -16000,
        // starting positive at index 0.
        short[] spoken = new short[SPOKEN];
        for (int i = 0; i < SPOKEN; i++) {
            spoken[i] = tone(i);
        }
        // copyOf trims to SPOKEN samples, so any silence captured after the tone does not count.
        assertArrayEquals(spoken, Arrays.copyOf(speech.samples, SPOKEN));
        // Two bytes per sample, so 9600 bytes hold the whole tone.
        while (played.size() < SPOKEN * 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        short[] heard = new short[SPOKEN];
        // Decoded little-endian, matching how the shadow packed the shorts.
        ByteBuffer.wrap(played.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(heard);
        assertArrayEquals(spoken, heard);
        controller.pause();
    }

    /** A clip played again while its track still plays lets that track go before it starts anew. */
    @Test
    public void aClipPlayedAgainReleasesItsEarlierTrack() {
        // Needs no running game: a bare clip holding 4800 samples is enough to create a track.
        PlainSoundClip clip = new PlainSoundClip();
        clip.samples = new short[SPOKEN];
        clip.sampleCount = SPOKEN;
        clip.play();
        AudioTrack first = clip.track;
        clip.play();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, first.getState());
        assertEquals(AudioTrack.STATE_INITIALIZED, clip.track.getState());
    }

    private static short tone(int index) {
        // Below SPOKEN, even indices give 16000 and odd ones -16000. For example, tone(3) is
        // -16000 and tone(4800) is 0.
        return index < SPOKEN ? (short) (index % 2 == 0 ? 16000 : -16000) : 0;
    }
}
