package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.analytics.AnalyticsEventSink;
import app.analytics.dispatch.AnalyticsDispatcher;
import app.analytics2.AnalyticsEvent;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.MainBannerTest;
import com.ixtenix.talkingginger.TestGame;
import compliance.ConsentTest;
import di.FelisComponentImpl;
import felis.di.ServiceLocator;
import server.StandInServer;

/**
 * A first start without a connection: every ad load fails, and in the 10 s after the consent each
 * ad unit runs its selector a few times at most (a failed load waits its interval); each run's
 * analytics event reaches the stand-in server once, and a factory reported as not loaded is one
 * the build lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AdReloadTest {
    @Test
    public void withoutAConnectionEachUnitRunsItsSelectorAFewTimesAfterConsent() throws Exception {
        MainBannerTest.prepareAds();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        int start = StandInServer.received().size();
        ActivityController<Main> controller = TestGame.launched();
        WebView page = ConsentTest.waitForPage();
        // The selector runs are counted as this start's analytics hand them on: an earlier test's
        // game may still run in this JVM and post to the same server.
        List<AnalyticsEvent> runs = selectorRuns();
        ConsentTest.accept(page);
        long end = System.currentTimeMillis() + 10_000;
        TestGame.idleUntil(() -> System.currentTimeMillis() >= end, end + 1000);

        Map<String, Integer> perUnit = new TreeMap<>();
        for (AnalyticsEvent run : new ArrayList<>(runs)) {
            perUnit.merge(run.getParam1(), 1, Integer::sum);
        }
        assertTrue(perUnit.toString(), perUnit.containsKey("default-banner"));
        for (int count : perUnit.values()) {
            assertTrue(perUnit.toString(), count <= 5);
        }
        TestGame.idleUntil(() -> posted(start, runs.get(runs.size() - 1)) > 0);
        // Two runs of a unit in the same millisecond look alike; each such run is posted once.
        List<AnalyticsEvent> all = new ArrayList<>(runs);
        for (AnalyticsEvent run : all) {
            long alike = all.stream().filter(other -> other.getTimeStamp() == run.getTimeStamp()
                    && Objects.equals(other.getParam1(), run.getParam1())).count();
            assertEquals(alike, posted(start, run));
        }
        for (JSONObject event : analytics(start)) {
            if (event.optString("eventId").equals("navidad-factory-not-loaded")) {
                try {
                    Class.forName(event.getString("param1"));
                    fail("a factory that loads is reported as not loaded: " + event.getString("param1"));
                } catch (ClassNotFoundException expected) {
                }
            }
        }
        controller.pause();
    }

    /** The ad-selector-started events that this start's analytics hand on from now on. */
    private static List<AnalyticsEvent> selectorRuns() {
        AnalyticsEventSink sink = ((FelisComponentImpl) ServiceLocator.component).getAnalytics();
        AnalyticsDispatcher tracker = sink.listener;
        List<AnalyticsEvent> runs = Collections.synchronizedList(new ArrayList<>());
        sink.listener = new AnalyticsDispatcher() {
            @Override
            public CoroutineScope getSingleScope() {
                return tracker.getSingleScope();
            }

            @Override
            public Object onSettingsEvent(AnalyticsEvent event, Continuation<? super Unit> done) {
                return tracker.onSettingsEvent(event, done);
            }

            @Override
            public Object onAltSettingsEvent(AnalyticsEvent event, Continuation<? super Unit> done) {
                if ("ad-selector-started".equals(event.getEventId())) {
                    runs.add(event);
                }
                return tracker.onAltSettingsEvent(event, done);
            }
        };
        return runs;
    }

    /** How often [run] is among the analytics events posted to the stand-in server since [start]. */
    private static int posted(int start, AnalyticsEvent run) {
        int count = 0;
        for (JSONObject event : analytics(start)) {
            if (event.optString("eventId").equals(run.getEventId()) && event.optLong("timeStamp") == run.getTimeStamp()
                    && event.optString("param1").equals(Objects.toString(run.getParam1(), ""))) {
                count++;
            }
        }
        return count;
    }

    private static List<JSONObject> analytics(int start) {
        List<String[]> received = StandInServer.received();
        List<JSONObject> events = new ArrayList<>();
        for (String[] request : received.subList(start, received.size())) {
            if (request[0].endsWith("rest/data/v3/events")) {
                try {
                    JSONArray batch = new JSONArray(request[1]);
                    for (int i = 0; i < batch.length(); i++) {
                        events.add(batch.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return events;
    }
}
