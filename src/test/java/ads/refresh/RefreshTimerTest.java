/*
 * Drives RefreshTimer directly through start, pause and its elapsed and running fields. It sleeps
 * 40 ms between steps and checks lower bounds only, so a slow machine cannot fail it.
 */
package ads.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Timer;
import org.junit.Test;

/** The refresh timer banks waiting time across pause and resume, and a reset start begins from zero. */
public class RefreshTimerTest {
    @Test
    public void elapsedTimeAccumulatesAcrossPausesAndResetsOnRequest() throws Exception {
        RefreshTimer refresh = new RefreshTimer();
        // A daemon timer, so it cannot keep the JVM alive; it is cancelled at the end.
        refresh.timer = new Timer(true);

        // The 60-second delay keeps any refresh from firing during the test; true starts the count
        // from zero.
        refresh.start(60_000, true);
        assertTrue(refresh.running);
        Thread.sleep(40);
        refresh.pause();
        long afterFirst = refresh.elapsedMillis;
        assertTrue(afterFirst >= 40);
        assertFalse(refresh.running);
        Thread.sleep(40);
        // A second pause while already paused leaves the banked time unchanged.
        refresh.pause();
        assertEquals(afterFirst, refresh.getElapsedMillis());

        // false keeps the banked time and adds the new wait to it.
        refresh.start(60_000, false);
        Thread.sleep(40);
        assertTrue(refresh.getElapsedMillis() >= afterFirst + 40);

        refresh.start(60_000, true);
        assertTrue(refresh.getElapsedMillis() < 40);
        refresh.pause();
        refresh.timer.cancel();
    }
}
