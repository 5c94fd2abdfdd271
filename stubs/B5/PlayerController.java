package B5;

import android.os.SystemClock;

/**
 * Stand-in for a JW Player internal: the controller of the active player. It plays no media: it
 * keeps the loaded item and moves its position on with the clock while playing, up to the item's
 * duration. activePlayer is null until an item is loaded; position and duration are in
 * milliseconds (duration 0 when unknown).
 */
public class PlayerController {
    public Object activePlayer;
    public Object currentItem;
    public boolean playing;
    public long position;
    public long duration;
    private long startedAt;

    public boolean isPlaying() {
        return activePlayer != null && playing;
    }

    public long getPosition() {
        if (!isPlaying()) {
            return position;
        }
        long now = position + (SystemClock.uptimeMillis() - startedAt);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    public long getDuration() {
        return duration;
    }

    /** Loads an item for the player, stopped at its start. */
    public void load(Object player, Object item, long durationMs) {
        activePlayer = player;
        currentItem = item;
        duration = Math.max(0L, durationMs);
        position = 0L;
        playing = false;
    }

    /** Starts (or resumes) the clock; an item played to its end starts over. */
    public void start() {
        if (activePlayer == null) {
            return;
        }
        if (isComplete()) {
            position = 0L;
        }
        startedAt = SystemClock.uptimeMillis();
        playing = true;
    }

    /** Stops the clock where it is. */
    public void pause() {
        position = getPosition();
        playing = false;
    }

    public void seek(long positionMs) {
        position = duration > 0 ? Math.min(Math.max(0L, positionMs), duration) : Math.max(0L, positionMs);
        startedAt = SystemClock.uptimeMillis();
    }

    public boolean isComplete() {
        return activePlayer != null && duration > 0 && getPosition() >= duration;
    }
}
