package app.host;

import audio.SoundPlayer;

import com.ixtenix.talkingginger.Main;

import java.util.ArrayList;

/**
 * The toilet-roll renderer's sound host: the activity the sound player loads from, the player
 * GameView.initSound sets and GameScreen stops, and the state the renderer clears when the intro
 * ends (samples emptied, level and rate zeroed, idle set).
 */
public final class GameHost {
    public final Main activity;
    public SoundPlayer soundPlayer;
    public final ArrayList<Float> samples = new ArrayList<>();
    public float level;
    public float rate;
    public boolean idle;

    public GameHost(Main activity) {
        this.activity = activity;
    }

    /**
     * The renderer hands over the roll's speed each frame, with whether the roll has stopped (at
     * the bottom or showing its result).
     */
    public void update(float velocity, boolean stopped) {
        // No file shows how the roll's speed drives the sound.
    }
}
