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
}
