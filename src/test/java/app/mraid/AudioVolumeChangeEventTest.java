/*
 * The volume given to the constructor is written as a bare integer argument of the fire call, with
 * no trailing semicolon.
 */
package app.mraid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AudioVolumeChangeEventTest {

    @Test
    public void scriptFiresTheEventWithTheStoredVolume() {
        MraidScript script = new AudioVolumeChangeEvent(35);

        assertEquals("mraid.fireAudioVolumeChangeEvent(35)", script.toScript());
    }
}
