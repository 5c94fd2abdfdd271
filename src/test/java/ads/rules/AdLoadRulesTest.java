/*
 * Exercises StopAdRule and ConditionRule on hand-built AdLoadParams. StopAdRule keeps its state in
 * static fields: a map of stop times per ad type and a stop-all flag. clear() resets both after
 * each test so that one test's stops cannot leak into the next.
 */
package ads.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.AdLoadParams;
import ads.type.AdType;
import app.adcache.AdUnitQueue;
import org.junit.After;
import org.junit.Test;

/** The load rules: a stopped ad type (until its stop time) or stop-all blocks loads; the condition rules test the request. */
public class AdLoadRulesTest {
    @After
    public void clear() {
        StopAdRule.stopAll = false;
        StopAdRule.stoppedAdTypes.clear();
    }

    private static AdLoadParams params(int requestId, AdType type, AdUnitQueue queue) {
        return new AdLoadParams(requestId, null, "main", queue, false, type);
    }

    @Test
    public void stopRuleBlocksStoppedTypesUntilTheirTimeAndEverythingOnStopAll() {
        StopAdRule rule = new StopAdRule();
        // A stop time a minute ahead blocks; one a second in the past does not, and a type missing
        // from the map is not blocked.
        StopAdRule.stoppedAdTypes.put(AdType.BANNER, System.currentTimeMillis() + 60_000);
        StopAdRule.stoppedAdTypes.put(AdType.REWARDED, System.currentTimeMillis() - 1_000);

        assertTrue(rule.matches(params(1, AdType.BANNER, null)));
        assertFalse(rule.matches(params(1, AdType.REWARDED, null)));
        assertFalse(rule.matches(params(1, AdType.INTERSTITIAL, null)));
        // A request with no ad type is blocked only under stop-all.
        assertFalse(rule.matches(params(1, null, null)));

        StopAdRule.stopAll = true;
        assertTrue(rule.matches(params(1, AdType.REWARDED, null)));
        assertTrue(rule.matches(params(1, null, null)));
    }

    @Test
    public void conditionRulesCheckRequestIdAndReadyUnits() {
        // Kind 0 fails for request id 0 and passes for 1; kind 1 passes even for 0.
        assertFalse(new ConditionRule(0).matches(params(0, AdType.BANNER, null)));
        assertTrue(new ConditionRule(0).matches(params(1, AdType.BANNER, null)));
        assertTrue(new ConditionRule(1).matches(params(0, AdType.BANNER, null)));
        // Any other kind is the terminal rule: it needs a ready unit in the queue.
        ConditionRule terminal = new ConditionRule(7);
        assertTrue(terminal.isTerminal());
        // An empty queue has no ready unit, so the terminal rule doesn't match.
        assertFalse(terminal.matches(params(1, AdType.BANNER, new AdUnitQueue(null, false))));
    }
}
