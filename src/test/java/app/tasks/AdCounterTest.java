/*
 * AdCounter is checked to stay silent for the first two played ads. On the third it must send one
 * impression script through the session's bridge, followed by ad events to the state's surface and
 * then its dispatcher. Every sink writes into one shared log, so the order across them can be
 * asserted.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import adstate.AdState;
import app.news.CanvasSurfaceBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import y5.AdEventType;

@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {

    @Test
    public void thirdAdSendsOneImpressionAndTheEventsInOrder() {
        List<String> log = new ArrayList<>();
        AdSession session = new AdSession();
        // The bridge records only the script, and the other two arguments are ignored.
        session.bridge = new p5.WebPlayerHost((script, wrap, args) -> log.add(script));
        session.state = new AdState();
        session.state.surface = new CanvasSurfaceBase() {
            @Override
            public void dispatch(Object event, Object state) {
                log.add(String.valueOf(event));
            }
        };
        session.state.dispatcher = new x5.EventHub() {
            @Override
            public void dispatch(Enum<?> type, Object event) {
                log.add("hub " + type);
            }
        };
        AdCounter counter = new AdCounter(session, 0, 3);

        counter.onAdPlayed(null);
        counter.onAdPlayed(null);
        assertEquals(0, log.size());

        counter.onAdPlayed(null);
        // Five entries are expected: the script, three surface events, then the hub event.
        assertEquals(List.of("playerInstance.trigger('adImpression', {});", "AD_COMPLETE", "AD_PAUSE",
                "AD_PLAY", "hub AD_VIEWABLE"), log);
        // Firing resets the threshold, so later ads send nothing.
        counter.onAdPlayed(null);
        counter.onAdPlayed(null);
        counter.onAdPlayed(null);
        // Three more plays, as many as first set it off, still leave five entries.
        assertEquals(5, log.size());
    }
}
