package app.timer;

import android.animation.TimeAnimator;
import android.content.Context;

import com.ixtenix.talkingginger.toothbrush.ToothbrushTimerProgressBar;

import scene.SceneManager;

/**
 * The brushing countdown of the toothbrush timer scene. The scene sets intervalMs (from the
 * "brushTimerInterval" preference) and elapsedMs, then starts the timer and its ticker; each tick
 * adds the time passed and redraws the bar. When the interval is used up the timer stops and sends
 * 300, which ends the timed run.
 */
public final class ToothbrushTimer implements TimeAnimator.TimeListener {
    public final Context context;
    public final SceneManager stateManager;
    public final ToothbrushTimerProgressBar bar;
    public final TimeAnimator ticker = new TimeAnimator();
    public long elapsedMs;
    public long intervalMs;

    public ToothbrushTimer(Context context, SceneManager stateManager, ToothbrushTimerProgressBar bar) {
        this.context = context;
        this.stateManager = stateManager;
        this.bar = bar;
        ticker.setTimeListener(this);
    }

    public void start() {
        bar.running = true;
        bar.totalTime = intervalMs;
        bar.elapsedTime = elapsedMs;
        bar.invalidate();
    }

    public void stop() {
        bar.running = false;
        ticker.cancel();
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        if (!bar.running) {
            return;
        }
        elapsedMs += deltaTime;
        bar.elapsedTime = Math.min(elapsedMs, intervalMs);
        bar.invalidate();
        if (elapsedMs >= intervalMs) {
            stop();
            stateManager.navigate(300);
        }
    }
}
