package audio;

import android.content.Context;
import android.media.SoundPool;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The toilet game's beat: a SoundPool holding the beat's sounds, played step by step through a
 * 64-step pattern by LoadThread mode 1, one step each intervalMillis (9 is a silent step, a
 * negative interval stops the loop). GameView.initSound builds and starts it, GameScreen stops it.
 * No file shows the beat's pattern, sounds or interval, so every step is silent and the interval
 * starts negative: the loop ends at once.
 */
public final class SoundPlayer {
    /** Read by GameView.initSound before it builds a player; no file shows what it holds. */
    public static Object shared;

    public static final int[] pattern = new int[64];

    static {
        Arrays.fill(pattern, 9);
    }

    public int capacity;
    public int state;
    public ReentrantLock lock;
    /** Signalled to start the next step early; belongs to lock. */
    public Condition tick;
    public SoundPool soundPool;
    /** The pool's ids of the beat's sounds, by the ordinal of a pattern value. */
    public int[] soundIds;
    public volatile long intervalMillis = -1;
    public int step;

    /** Loads the beat's sounds into soundPool; no file shows which sounds, so it loads none. */
    public void load(Context context) throws IOException {
    }

    /** No file shows what the limit bounds. */
    public void setLimit(int limit) {
    }

    /** The loop sees the negative interval after its current wait and ends. */
    public void stop() {
        intervalMillis = -1;
    }
}
