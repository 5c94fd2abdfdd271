package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.MainBannerTest;
import com.ixtenix.talkingginger.TestGame;
import compliance.ConsentTest;
import server.StandInServer;

/**
 * A first start without a connection: every ad load fails, and in the 10 s after the consent each
 * ad unit runs its selector a few times at most (a failed load waits its interval), as the
 * analytics that reach the stand-in server count them; a factory reported as not loaded is one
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
        ConsentTest.accept(ConsentTest.waitForPage());
        int consent = StandInServer.received().size();
        long end = System.currentTimeMillis() + 10_000;
        TestGame.idleUntil(() -> System.currentTimeMillis() >= end, end + 1000);

        List<String[]> received = StandInServer.received();
        Map<String, Integer> runs = new TreeMap<>();
        for (int i = start; i < received.size(); i++) {
            if (!received.get(i)[0].endsWith("rest/data/v3/events")) {
                continue;
            }
            JSONArray batch = new JSONArray(received.get(i)[1]);
            for (int j = 0; j < batch.length(); j++) {
                JSONObject event = batch.getJSONObject(j);
                if (i >= consent && event.optString("eventId").equals("ad-selector-started")) {
                    runs.merge(event.getString("param1"), 1, Integer::sum);
                }
                if (event.optString("eventId").equals("navidad-factory-not-loaded")) {
                    try {
                        Class.forName(event.getString("param1"));
                        fail("a factory that loads is reported as not loaded: " + event.getString("param1"));
                    } catch (ClassNotFoundException expected) {
                    }
                }
            }
        }
        assertTrue(runs.toString(), runs.containsKey("default-banner"));
        for (int count : runs.values()) {
            assertTrue(runs.toString(), count <= 5);
        }
        controller.pause();
    }
}
