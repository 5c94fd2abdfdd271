/*
 * GL view that turns vertical touch drags into move deltas on the ToiletRenderer and sends scene
 * codes through SceneManager.navigate. It also reports roll distance and remaining roll time from
 * renderer state. gameState and stateManager must be assigned before touches arrive or initSound
 * runs. The touch handler and other code share moveQueue, and this class changes it only while
 * holding its monitor.
 */
package rendering;

import app.ginger.scene.GameScreen;

import scene.SceneManager;
import scene.render.ToiletRenderer;

import app.host.GameHost;
import audio.SoundPlayer;

import threading.LoadThread;

import android.content.Context;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.ixtenix.talkingginger.Main;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class GameView extends GLSurfaceView {
    public ToiletRenderer gameState;
    public long lastTouchEventTime;
    public float lastTouchY;
    public boolean scrolling;
    public String distanceUnit;
    public String timeUnit;
    public boolean largeDistance;
    public boolean closeOnPressed;
    public float previousDy;
    public SceneManager stateManager;

    public long previousTouchTime;
    public long pauseStartMs;
    public long totalPauseMs;

    /**
     * Builds a SoundPlayer with capacity 100, a lock with a condition, and a 10-stream music
     * SoundPool, and loads it from the host's activity. It then stores the player on the host,
     * lifts its limit and starts a LoadThread in mode 1. An IOException from load is rethrown
     * unchecked before the host's player is replaced.
     */
    public final void initSound() {
        GameHost sway = gameState.host;
        Object shared = SoundPlayer.shared;
        Main main = sway.activity;
        SoundPlayer player = new SoundPlayer();
        player.capacity = 100;
        player.tick = (player.lock = new ReentrantLock()).newCondition();
        player.state = 0;
        player.soundPool = new SoundPool(10, 3, 0);
        try {
            player.load(main);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        sway.soundPlayer = player;
        player.setLimit(Integer.MAX_VALUE);
        SoundPlayer soundPlayer = sway.soundPlayer;
        // state is reset under the player's own monitor before the load thread starts.
        synchronized (soundPlayer) {
            soundPlayer.state = 0;
            new LoadThread(soundPlayer, 1).start();
        }
    }

    public GameView(Context context) {
        super(context);
    }

    public void setTimeElapsed(boolean timeElapsed) {
        gameState.showDetails = timeElapsed;
    }

    public float getMaxDistance() {
        return largeDistance ? 60.0f : 20.0f;
    }

    public float getMaxTime() {
        return 25.0f;
    }

    public float getCurrentRollTimeInMilliseconds() {
        // Remaining time of a 25000 ms roll: 25000 minus (now minus pauseStartMs minus stopTime).
        // Example: a value of 10000 inside the parentheses gives 15000, and anything above 25000
        // clamps to 0.
        float currentTimeMillis = 25000L - (getCurrentTimeAdjustedForPausesMs() - gameState.stopTime);
        return currentTimeMillis < 0.0f ? 0.0f : currentTimeMillis;
    }

    private long getCurrentTimeAdjustedForPausesMs() {
        return System.currentTimeMillis() - pauseStartMs;
    }

    public float getCurrentRollMeters() {
        // Linear map where position 0.43 gives 0 and 0.81 gives the max distance. Example:
        // position 0.62 with largeDistance off gives (0.19 × 20) / 0.38 = 10.
        return ((gameState.position - 0.43f) * getMaxDistance()) / 0.38f;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setCloseOnPressed(boolean z) {
        closeOnPressed = z;
    }

    public long getLastTouchEventTime() {
        return lastTouchEventTime;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float y;
        // Touches are ignored unless the intro has started, details are hidden and the current
        // scene is a GameScreen; the method returns true in every case.
        if (gameState.introStarted
                && !gameState.showDetails
                && stateManager.current instanceof GameScreen) {
            // The first accepted touch after the flag is set sends code 200 once.
            if (closeOnPressed) {
                closeOnPressed = false;
                stateManager.navigate(200);
            }
            // Returning here skips the baseline updates at the end, so lastTouchY keeps its older
            // value.
            if (gameState.atBottom) {
                return true;
            }
            float x = event.getX();
            y = event.getY();
            lastTouchEventTime = System.currentTimeMillis();
            event.getDownTime();
            float f = 0.0f;
            // A touch in the right 40% of the width while velocity is 0 sends 202 and marks the
            // game started. It returns before the baseline fields are updated.
            if (x > getWidth() * 0.6f && gameState.velocity == 0.0f) {
                stateManager.navigate(202);
                gameState.started = true;
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // On release, savedDelta is 5 × (previous move's dy + the final dy), both as
                // fractions of the height; for example 0.02 and 0.01 give 0.15. Clearing the queue
                // drops any pending moves.
                gameState.savedDelta = 5.0f * (previousDy + ((y - lastTouchY) / getHeight()));
                gameState.started = true;
                synchronized (gameState.moveQueue) {
                    gameState.moveQueue.clear();
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // dy as a fraction of view height; a zero height with an unchanged y makes it NaN,
                // which throws.
                f = (y - lastTouchY) / getHeight();
                if (Float.isNaN(f)) {
                    throw new IllegalArgumentException(
                            "Fail assert dy" + f + " " + getHeight() + " " + y + " "
                                    + lastTouchY);
                }
                // Any positive move sends 204, even the first one after construction.
                if (f > 0.0f) {
                    stateManager.navigate(204);
                }
                // previousTouchTime is 0 only before any event has reached the baseline updates,
                // so the first move only records a baseline.
                if (previousTouchTime != 0) {
                    // This class sets scrolling only here and never clears it, so 206 is sent at
                    // most once unless other code resets the flag.
                    if (f > 0.0f && !scrolling) {
                        gameState.resetTime = true;
                        scrolling = true;
                        stateManager.navigate(206);
                    }
                    if (f > 0.0f) {
                        gameState.started = false;
                        // moveQueue is always changed under its own monitor in this class.
                        synchronized (gameState.moveQueue) {
                            gameState.moveQueue.add(f);
                        }
                    }
                }
            }
            // Every event that reaches this point updates the baseline; f stays 0 for events other
            // than a move, so a down event leaves previousDy at 0.
            previousTouchTime = lastTouchEventTime;
            lastTouchY = y;
            previousDy = f;
        }
        return true;
    }
}
