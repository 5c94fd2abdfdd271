/*
 * Drives AdDisplayer.select for the default banner unit. The InventoryConfig is parsed from JSON
 * and put straight into the persistence service. TestNetwork answers for network id Test and
 * builds one TestAdapter per config entry, named by its placement. Each adapter's showAd records
 * the placement and then finishes or fails. select runs on a thread of its own while the test
 * thread idles the Robolectric main looper. Afterwards the asked list gives the order in which
 * adapters were tried and the storage queue gives what was kept.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adfilter.AdapterFilterContext;
import ads.AdLoader;
import ads.config.AdapterProxyRegistry;
import ads.config.AdsEnvironmentInfo;
import ads.config.ComplianceRepository;
import ads.config.EventLogger;
import ads.config.PersistenceServiceImpl;
import ads.factory.AdapterFactoryBase;
import ads.rtb.payload.AdDefaults;
import ads.type.AdType;
import ads.verify.AsyncTaskQueue;
import ads.verify.TaskExecutorService;
import android.app.Activity;
import android.os.Looper;
import app.adcache.AdUnitEntry;
import app.adcache.AdUnitQueue;
import app.adprovider.AdAdapter;
import app.adprovider.AdProvider;
import app.adprovider.AdapterRegistry;
import app.ads.errors.AdLoadError;
import app.ads.loader.AppServices;
import app.ads.settings.AdSettings;
import app.adtype.AdRequestType;
import app.analytics.AnalyticsLogger;
import app.analytics2.AnalyticsEvent;
import app.buildinfo.EnvironmentInfo;
import app.buildinfo.InstalledAppsProvider;
import app.tracking.AdEventTracker;
import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig;
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig;
import compliance.CompliancePlugin;
import display.state.AtomicFlag;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import json.JsonHolder;
import lifecycle.AppLifecycleHolder;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import ads.factory.AdapterFactoryArgs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The banner unit's mediation as AdDisplayer runs it from the stored ads config: the adapters go
 * in turn, the higher priority first, each one's load waited for on the main thread, until one
 * fills the unit's storage; one that fails hands on to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerMediationTest {
    /** The placements the adapters were asked to load, in order. */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    /**
     * Its config field is replaced in each select, so the displayer reads the config set just
     * before the run.
     */
    private final PersistenceServiceImpl persistence = new PersistenceServiceImpl();
    /**
     * The unit's storage; stored() reads the filled adapters back from it.
     */
    private AdUnitQueue storage;
    private AsyncTaskQueue tasks;
    private AppServices services;
    private AdDisplayer banner;

    @Before
    public void setUp() {
        // Main-dispatcher work goes to the main looper, which only runs when select() idles it by
        // hand.
        tasks = new AsyncTaskQueue(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), Dispatchers.getMain());
        // The lifecycle holder shares the task queue with the rest of the setup.
        storage = new AdUnitQueue(new AppLifecycleHolder(tasks), false);
        // Events are dropped and every flag is null.
        AnalyticsLogger analytics = new AnalyticsLogger() {
            @Override
            public void logEvent(AnalyticsEvent event) {
            }

            @Override
            public Boolean getFlag(String name) {
                return null;
            }
        };
        services = new AppServices(persistence, new ComplianceRepository(new CompliancePlugin(RuntimeEnvironment.getApplication())),
                new EventLogger(null, analytics, null), new AdapterProxyRegistry(),
                new AdsEnvironmentInfo(none(EnvironmentInfo.class), new InstalledAppsProvider(continuation -> Collections.emptyList()), new AdSettings(true, true, false, false, new ArrayList<>(), new ArrayList<>())),
                tasks);
        TestNetwork network = new TestNetwork();
        // The same TestNetwork fills all three of the registry's arguments.
        banner = new AdDisplayer(new AdapterRegistry(Set.of(network), network, network), new SelectorRegistry(new AdDefaults(0, null, null)),
                storage, tasks, services, new AtomicFlag(), new PropertyChangeSupport(this), AdUnits.DEFAULT_BANNER, null);
    }

    @Test
    public void higherPriorityAdapterLoadsFirst() throws Exception {
        // Listed low first, yet high is expected to be tried first and alone, because it fills the
        // unit.
        boolean filled = select("[" + adapter("low", 1) + "," + adapter("high", 5) + "]");
        assertTrue(filled);
        assertEquals(List.of("high"), asked);
        assertEquals(List.of("high"), stored());
    }

    @Test
    public void failedAdapterHandsOnToTheNext() throws Exception {
        // fail has priority 5, so it goes first; after its error next is tried, fills, and is the
        // only one stored.
        boolean filled = select("[" + adapter("next", 1) + "," + adapter("fail", 5) + "]");
        assertTrue(filled);
        assertEquals(List.of("fail", "next"), asked);
        assertEquals(List.of("next"), stored());
    }

    /**
     * One adapter entry of network Test with the given priority; TestNetwork reads the placement
     * back from the placement map's "placement" key.
     */
    private static String adapter(String placement, int priority) {
        return "{\"adNetworkId\":\"Test\",\"factoryImplementation\":\"DEFAULT\",\"priority\":" + priority
                + ",\"placement\":{\"placement\":\"" + placement + "\"}}";
    }

    /** Stores an ads config whose default banner has the given adapters and runs the unit's selection. */
    private boolean select(String adapters) throws Exception {
        // Unit id default-banner, strategy BEST_RANK, and a default selector holding the given
        // adapters.
        persistence.config = JsonHolder.parser().moshi.adapter(InventoryConfig.class).fromJson("{\"adUnits\":[{\"id\":\"default-banner\","
                + "\"strategyName\":\"BEST_RANK\",\"selectors\":{\"default\":{\"adapters\":" + adapters + "}}}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A loader for the banner unit starting now, with a fresh flag.
        AdLoader loader = new AdLoader(AdUnits.DEFAULT_BANNER, System.currentTimeMillis(), null, new AtomicBoolean());
        // An array, so the lambda on the other thread can hand its result back.
        boolean[] result = new boolean[1];
        // The selection waits off the main thread for each load, which runs on it.
        Thread selection = new Thread(() -> result[0] = banner.select(activity, loader));
        selection.start();
        // Waits up to 20 seconds; each pass runs pending main-looper work, then sleeps 10 ms to
        // give the selection thread time.
        long deadline = System.currentTimeMillis() + 20_000;
        while (selection.isAlive() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the selection was still running at the deadline.
        assertTrue(!selection.isAlive());
        // Read only after the thread has ended, which makes its write visible here.
        return result[0];
    }

    private List<String> stored() {
        List<String> placements = new ArrayList<>();
        // Entries in the order the queue sorts them with a null argument; each entry's unit is one
        // of the TestAdapters.
        for (Object entry : storage.sortedEntries(null)) {
            placements.add(((TestAdapter) ((AdUnitEntry) entry).unit).placement);
        }
        return placements;
    }

    @SuppressWarnings("unchecked")
    private static <T> T none(Class<T> type) {
        // Every method of the proxy returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    /** A network whose adapters fill at once, except the one placed "fail", whose load fails. */
    private final class TestNetwork extends AdapterFactoryBase {
        @Override
        public String getAdNetworkId() {
            return "Test";
        }

        @Override
        public Set<Object> getFactoryImplementations() {
            return Set.of();
        }

        @Override
        public boolean isMatchingFactory(String adNetworkId, AdRequestType implementation) {
            // Matches every implementation of network Test.
            return "Test".equals(adNetworkId);
        }

        @Override
        public AdAdapter createAdapter(AdType adType, TaskExecutorService taskExecutorService, AdAdapterConfig config, AdDefaults defaults, AdapterFactoryArgs args) {
            // Reads the value adapter() put under the placement map's "placement" key.
            String placement = (String) config.getPlacement().get("placement");
            return new TestAdapter(placement, taskExecutorService);
        }
    }

    private final class TestAdapter extends AdProvider {
        final String placement;

        TestAdapter(String placement, TaskExecutorService taskExecutorService) {
            // The placement also serves as the provider's id, under network Test.
            super(placement, "Test", false, 5, null, services, taskExecutorService, new AdEventTracker(services), 1.0);
            this.placement = placement;
        }

        @Override
        public void prepare() {
        }

        @Override
        public void showAd(Activity activity) {
            // Recorded before finishing or failing, so asked lists failed placements too.
            asked.add(placement);
            if (placement.equals("fail")) {
                // Fails with code 1, after which the test expects the next adapter to be tried.
                executeWithLock(new AdLoadError(1, "no fill"));
            } else {
                // Reports success, which the tests expect to end the selection with this adapter
                // stored.
                onFinished();
            }
        }

        @Override
        public AdapterFilterContext buildAdInfo() {
            return new AdapterFilterContext();
        }
    }
}
