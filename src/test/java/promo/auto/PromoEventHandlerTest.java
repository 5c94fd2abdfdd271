/*
 * Builds a manual news handler: a parser with a rolling default show policy parses the promo JSON,
 * and a RewardAdListener holds its cards. A TalbeVioManager holds the request, and ServiceLocator
 * gets a component for each test. The first test follows the rotation through handleShow and
 * selectEntry, including a card shown out of turn and the none policy. The second checks which URL
 * a click opens and that a click without openLink starts nothing.
 */
package promo.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import app.news.ButtonHelper;
import app.news.RewardAdListener;
import app.news.RewardedAdapter;
import app.prefs.PreferencesHelper;
import di.FelisComponentImpl;
import felis.di.ServiceLocator;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import talbevio.NewsContext;
import talbevio.NewsData;
import talbevio.NewsDataParser;
import talbevio.ShowPolicy;
import talbevio.TalbeVioManager;
import talbevio.TalbeVioType;
import webview.PreloadWebViewHolder;

/** The manual news' card events: the rotation of shown cards and what a card click opens. */
@RunWith(RobolectricTestRunner.class)
public class PromoEventHandlerTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void wire() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferencesHelper.getPreferences(app);
        // A component is installed before each test and cleared after it, so the static field
        // doesn't carry over into other tests.
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
    }

    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    /** Handler and manager wired as NewsGridManager.initialize does; the request as TalbeVioManager.applyConfig builds it. */
    private PromoEventHandler handler(String promoJson) throws Exception {
        NewsDataParser parser = new NewsDataParser();
        // ROLL_RIGHT applies when the JSON has no sP field; the second rotation case overrides it
        // with "none".
        parser.defaultShowPolicy = ShowPolicy.ROLL_RIGHT;
        parser.displayMode = RewardedAdapter.ALL_ON_OPEN;
        parser.helper = new ButtonAdStrategy(2);
        NewsData data = (NewsData) parser.parsePromo(new JSONObject(promoJson));
        RewardAdListener creatives = new RewardAdListener();
        creatives.data = data;
        // init runs once data is set; the cards are then read back through getEntries.
        creatives.init();
        TalbeVioManager manager = new TalbeVioManager();
        manager.context = app;
        manager.prefs = prefs;
        manager.activeRequest = new NewsContext(data, creatives);
        PromoEventHandler handler = new PromoEventHandler(2);
        handler.manager = manager;
        handler.promoType = new TalbeVioType();
        return handler;
    }

    private static List<ButtonHelper> cards(NewsContext request) {
        return ((RewardAdListener) request.e).getEntries();
    }

    @Test
    public void rollingNewsOffersTheCardAfterTheLastShownAndWrapsToTheFirst() throws Exception {
        PromoEventHandler handler = handler("{\"cs\":[{\"btIU\":\"a\"},{\"btIU\":\"b\"},{\"btIU\":\"c\"}]}");
        NewsContext request = (NewsContext) handler.manager.activeRequest;
        List<ButtonHelper> cards = cards(request);

        // Before any show the first card is offered.
        assertSame(cards.get(0), handler.selectEntry(request));
        assertTrue(handler.handleShow(request, cards.get(0)));
        // Showing the offered card at index 0 moves lastShownPosition to 1, the index after it.
        assertEquals(1, request.lastShownPosition);
        assertSame(cards.get(1), handler.selectEntry(request));
        // A card shown out of turn leaves the rotation where it was.
        handler.handleShow(request, cards.get(2));
        assertSame(cards.get(1), handler.selectEntry(request));
        handler.handleShow(request, cards.get(1));
        handler.handleShow(request, cards.get(2));
        // After cards 1 and 2 are shown in turn the position is 3, equal to the card count, so
        // selection wraps to index 0.
        assertEquals(3, request.lastShownPosition);
        assertSame(cards.get(0), handler.selectEntry(request));

        // With the "none" show policy the first card is always offered and nothing is recorded.
        PromoEventHandler still = handler("{\"sP\":\"none\",\"cs\":[{\"btIU\":\"a\"},{\"btIU\":\"b\"}]}");
        NewsContext fixed = (NewsContext) still.manager.activeRequest;
        still.handleShow(fixed, cards(fixed).get(0));
        assertSame(cards(fixed).get(0), still.selectEntry(fixed));
        // Under "none" the position stays 0 even after a show.
        assertEquals(0, fixed.lastShownPosition);
    }

    @Test
    public void aClickOpensTheCardsLinkOrElseItsTaggedClickUrl() throws Exception {
        // The first card has only a click URL; the second has a click URL and a separate link URL.
        PromoEventHandler handler = handler("{\"cs\":[{\"btIU\":\"a\",\"clickUrl\":\"https://promo.example/c?id=1\"},"
                + "{\"btIU\":\"b\",\"clickUrl\":\"promo:click\",\"linkUrl\":\"market://details?id=com.game\"}]}");
        NewsContext request = (NewsContext) handler.manager.activeRequest;

        handler.onClick(request, cards(request).get(0), app, true);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The opened data is the card's click URL with "&cT=static" appended.
        assertEquals("https://promo.example/c?id=1&cT=static", opened.getDataString());

        handler.onClick(request, cards(request).get(1), app, true);
        // When a card has a link URL, that link is opened instead of its click URL.
        assertEquals("market://details?id=com.game", shadowOf(app).getNextStartedActivity().getDataString());

        // Without openLink the click is only tracked.
        handler.onClick(request, cards(request).get(1), app, false);
        // getNextStartedActivity returns null when no activity was started since the last read.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
