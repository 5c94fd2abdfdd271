/*
 * Drives the progress timer on the main looper with a player controller loaded at a known
 * position, and counts the time events that each of two hubs receives. Ad-break events go out on
 * one hub and an error on another. Each phase checks whether the repeating updates went on,
 * stopped or restarted.
 */
package app.player2;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import O4.AdBreakEndEvent;
import O4.AdBreakStartEvent;
import O4.ErrorEvent;
import O4.TimeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The player's position goes out every 50 ms as seconds; an ad break pauses it and an error stops it. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTimerTest {
    /**
     * A hub that fails on any event type other than TIME and keeps each time event for inspection.
     */
    static final class TimeHub extends x5.PlayerEventHub {
        final List<TimeEvent> times = new ArrayList<>();
        @Override
        public void dispatch(Enum<?> type, Object event) {
            assertEquals(y5.TimeEventType.TIME, type);
            times.add((TimeEvent) event);
        }
    }

    @Test
    public void timeUpdatesRepeatPauseForAdBreaksAndStopOnError() {
        TimeHub first = new TimeHub();
        TimeHub second = new TimeHub();
        x5.EventHub ads = new x5.EventHub();
        x5.PlayerEventHub errors = new x5.PlayerEventHub();
        ProgressTimer timer = new ProgressTimer(new Handler(Looper.getMainLooper()),
                new x5.PlayerEventHub[]{first, second}, ads, errors, new x5.EventHub());
        timer.player = new B5.PlayerController();
        // Loaded with a 10,000 ms duration and then seeked to 1500 ms, which the first event
        // reports as 1.5 and 10.0 seconds.
        timer.player.load(new Object(), "clip", 10_000L);
        timer.player.seek(1500L);

        timer.dispatchTimeUpdate();
        assertEquals(1.5d, first.times.get(0).position, 0d);
        assertEquals(10.0d, second.times.get(0).duration, 0d);
        assertEquals("clip", first.times.get(0).item);
        // In 120 ms with a 50 ms period the timer fires at 50 and 100, which together with the
        // direct call makes three events.
        ShadowLooper.idleMainLooper(120, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(3, first.times.size());

        ads.dispatch(y5.AdEventType.AD_BREAK_START, new AdBreakStartEvent(1));
        // During the break, neither the looper nor a direct call adds an event.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        timer.dispatchTimeUpdate();
        assertEquals(3, first.times.size());

        ads.dispatch(y5.AdEventType.AD_BREAK_END, new AdBreakEndEvent(1));
        assertEquals(3, first.times.size()); // not playing: no restart yet
        timer.player.start();
        // With the player started, the same break-end event restarts updates at once, adding one
        // event before the looper runs.
        ads.dispatch(y5.AdEventType.AD_BREAK_END, new AdBreakEndEvent(1));
        assertEquals(4, first.times.size());

        errors.dispatch(y5.PlayerEventType.ERROR, new ErrorEvent());
        // After the error, 500 ms of idle time adds nothing, so both hubs stay at four.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(4, first.times.size());
        assertEquals(4, second.times.size());
    }
}
