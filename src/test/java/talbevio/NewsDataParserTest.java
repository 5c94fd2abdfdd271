/*
 * Parses promo JSON with NewsDataParser.parsePromo and checks the NewsData it returns. parser()
 * sets the fallbacks that the second test expects whenever a key is absent: the ROLL_RIGHT show
 * policy, the ALL_ON_OPEN display mode, and a ButtonAdStrategy built with 2, which appears as
 * maxCount 2.
 */
package talbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.news.RewardedAdapter;
import java.util.Arrays;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import promo.auto.ButtonAdStrategy;

/** The news screen's promo JSON parses into NewsData: its creatives, options and show/placement policies. */
@RunWith(RobolectricTestRunner.class)
public class NewsDataParserTest {

    /** Built as NewsGridManager.initialize wires it. */
    private static NewsDataParser parser() {
        NewsDataParser parser = new NewsDataParser();
        parser.defaultShowPolicy = ShowPolicy.ROLL_RIGHT;
        parser.displayMode = RewardedAdapter.ALL_ON_OPEN;
        parser.helper = new ButtonAdStrategy(2);
        return parser;
    }

    @Test
    public void newsJsonParsesIntoCreativesAndPolicies() throws Exception {
        // cs may be an array or, as the second test shows, a single object; parsePromo returns
        // null when no card is usable, so its result is cast only after that case is ruled out.
        NewsData news = (NewsData) parser().parsePromo(new JSONObject(
                "{\"cs\":[{\"id\":\"a\",\"btIU\":\"img.png\",\"gBCU\":\"click\"}],"
                        + "\"sP\":\"none\",\"pP\":[\"pause\",\"end\"],\"pS\":\"first\",\"mCP\":3}"));

        CreativeData card = (CreativeData) news.items.get(0);
        assertEquals("img.png", card.buttonImageUrl);
        assertEquals("click", card.buttonClickUrl);
        // The only card gets position 1, so positions count from one.
        assertEquals(1, card.position);
        assertEquals(ShowPolicy.NONE, news.showPolicy);
        // pP given as a JSON array yields one PlacementPolicy per known name, kept in order.
        assertEquals(Arrays.asList(PlacementPolicy.PAUSE, PlacementPolicy.END), news.placementPolicies);
        assertEquals(RewardedAdapter.FIRST, news.displayMode);
        // mCP sets maxCount directly and replaces the 2 that parser() supplies.
        assertEquals(3, news.maxCount);
        assertTrue(news.hasItems);
    }

    @Test
    public void defaultsUnknownPoliciesBadCardsAndEmptyPromo() throws Exception {
        // A card without an image is skipped; absent "pP"/"sP"/"pS"/"mCP" take the defaults.
        NewsData news = (NewsData) parser().parsePromo(new JSONObject(
                "{\"cs\":[{\"id\":\"bad\"},{\"id\":\"ok\",\"btIU\":\"i\"}]}"));
        assertEquals(1, news.items.size());
        // With pP absent the list holds the single DEFAULT policy, whereas an array of only
        // unknown names, tested below, leaves it empty.
        assertEquals(Collections.singletonList(PlacementPolicy.DEFAULT), news.placementPolicies);
        assertEquals(ShowPolicy.ROLL_RIGHT, news.showPolicy);
        assertEquals(RewardedAdapter.ALL_ON_OPEN, news.displayMode);
        // Matches the 2 given to ButtonAdStrategy in parser(), since mCP is absent here.
        assertEquals(2, news.maxCount);

        // A single "pP" string is one policy; unknown names add nothing.
        assertEquals(Collections.singletonList(PlacementPolicy.END), ((NewsData) parser().parsePromo(
                new JSONObject("{\"cs\":{\"btIU\":\"i\"},\"pP\":\"end\"}"))).placementPolicies);
        assertTrue(((NewsData) parser().parsePromo(new JSONObject(
                "{\"cs\":[{\"btIU\":\"i\"}],\"pP\":[\"later\"]}"))).placementPolicies.isEmpty());

        // No usable card: no promo.
        assertNull(parser().parsePromo(new JSONObject("{\"cs\":[{\"id\":\"bad\"}]}")));
    }
}
