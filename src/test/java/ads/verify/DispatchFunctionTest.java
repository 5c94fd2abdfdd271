/*
 * Checks three of the integer kinds that select a DispatchFunction's two-argument behaviour. Kind
 * 4 merges two maps, and the second map's value wins on a shared key, so "b" ends up as 3 while
 * "a" keeps 1. Kind 5 builds a Kotlin Pair, and kind 6 returns an equality result.
 */
package ads.verify;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;

public class DispatchFunctionTest {
    @Test
    public void kindFourCombinesMapsWithTheSecondWinning() {
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("a", 1);
        first.put("b", 2);
        Map<String, Object> second = new LinkedHashMap<>();
        second.put("b", 3);

        Object combined = new DispatchFunction(4).invoke(first, second);

        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("a", 1);
        expected.put("b", 3);
        assertEquals(expected, combined);
    }

    @Test
    public void kindFivePairsAndKindSixCompares() {
        assertEquals(new Pair<>("x", 1), new DispatchFunction(5).invoke("x", 1));
        assertEquals(Boolean.TRUE, new DispatchFunction(6).invoke("x", "x"));
    }
}
