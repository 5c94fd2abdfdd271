/*
 * Builds an AppServices graph whose collaborators are mostly do-nothing dynamic proxies, with an
 * analytics logger that records what it receives. It then checks that reportFailure logs exactly
 * one event. That event must carry the ad type, the exception's simple class name, the message and
 * the immediate flag. Every logging method of the fake funnels into logEvent, so the event is
 * recorded whichever of them the code under test calls.
 */
package app.ads.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.config.AdProviderService;
import ads.config.AdsEnvironmentInfo;
import ads.config.ConsentSource;
import ads.config.EventLogger;
import ads.config.PersistenceService;
import ads.verify.TaskExecutorService;
import app.ads.loader.AppServices;
import app.ads.settings.AdSettings;
import app.analytics.AnalyticsLogger;
import app.analytics2.AnalyticsEvent;
import app.buildinfo.EnvironmentInfo;
import app.buildinfo.InstalledAppsProvider;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class AdLifecycleEventTest {

    @SuppressWarnings("unchecked")
    private static <T> T none(Class<T> type) {
        // Every proxy method returns null, so these stubs only work where the code calls nothing
        // that returns a primitive; unboxing that null throws NullPointerException.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null);
    }

    @Test
    public void reportFailureLogsTheFactoryEventThroughTheAppServicesLogger() {
        List<AnalyticsEvent> logged = new ArrayList<>();
        AnalyticsLogger analytics = new AnalyticsLogger() {
            @Override public void logEvent(AnalyticsEvent event) { logged.add(event); }
            @Override public Boolean getFlag(String name) { return null; }
            @Override public void log(AnalyticsEvent event) { logEvent(event); }
            @Override public void trackEvent(AnalyticsEvent event) { logEvent(event); }
            @Override public void track(AnalyticsEvent event) { logEvent(event); }
            @Override public void record(AnalyticsEvent event) { logEvent(event); }
            @Override public void send(AnalyticsEvent event) { logEvent(event); }
            @Override public void post(AnalyticsEvent event) { logEvent(event); }
            @Override public void logError(AnalyticsEvent event) { logEvent(event); }
        };
        PersistenceService store = none(PersistenceService.class);
        // The installed-apps provider answers an empty list for any context, and AdSettings is
        // built from fixed flags and two empty lists.
        AdsEnvironmentInfo environment = new AdsEnvironmentInfo(none(EnvironmentInfo.class),
                new InstalledAppsProvider(c -> Collections.emptyList()),
                new AdSettings(true, true, false, false, Collections.emptyList(), Collections.emptyList()));
        // The recording analytics reaches reportFailure only inside this EventLogger, which shares
        // the proxy store. That is how the test shows the event travels through the AppServices
        // logger.
        AppServices services = new AppServices(store, none(ConsentSource.class),
                new EventLogger(store, analytics, null), none(AdProviderService.class), environment,
                none(TaskExecutorService.class));

        AdLifecycleEvent.reportFailure(services, new IllegalStateException("no factory"), "interstitial");

        assertEquals(1, logged.size());
        AnalyticsEvent event = logged.get(0);
        assertEquals("navidad-special", event.getGroupId());
        assertEquals("navidad-factory-not-loaded", event.getEventId());
        assertEquals("interstitial", event.getParam1());
        assertEquals("IllegalStateException", event.getParam5());
        // Checked with contains rather than equals, since the data field may hold more than the
        // bare message.
        assertTrue(event.getData().contains("no factory"));
        assertTrue(event.getImmediate());
    }
}
