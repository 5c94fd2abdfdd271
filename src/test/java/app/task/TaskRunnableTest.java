/*
 * Two background tasks are checked against a JDK HttpServer on the loopback address. Kind 17 is
 * reached through PromoImpressionListener.onShow and must request the impression URL stored in
 * preferences. Kind 10 runs an AdSelectorLoader through TaskRunnable and must put the app id and
 * version code in its query. serve() records the first request and releases a latch, so each test
 * waits up to 20 seconds and then inspects the recorded URI. JUnit builds a new instance for each
 * test, so the latch and reference start fresh.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.interstitial.AdSelectorLoader;
import app.buildinfo.AppInfoProvider;
import app.dialog2.PromoImpressionListener;
import app.dispatch3.MultiTypeHandler;
import app.prefs.PreferencesHelper;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.sun.net.httpserver.HttpServer;
import felis.di.ServiceLocator;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Kind 17: showing the promo video dialog pings its stored impression URL in the background. Kind
 * 10: the ad selector request names the app and its version.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * The value is set on the server's thread and read on the test thread after the latch opens.
     */
    private final AtomicReference<String> asked = new AtomicReference<>();
    private final CountDownLatch hit = new CountDownLatch(1);

    /** A loopback server that keeps the first request's path and query; its base URL is given. */
    private String serve(HttpServer server) {
        // The URI is recorded, and the latch counted down, only after the response goes out, so a
        // woken test always finds it set. Status 204 with length -1 sends no body.
        server.createContext("/", exchange -> {
            asked.set(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            hit.countDown();
        });
        server.start();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // An IPv6 loopback literal must be wrapped in brackets inside a URL.
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        return "http://" + host + ":" + server.getAddress().getPort();
    }

    @Test
    public void theShownPromoVideoPingsItsImpressionUrl() throws Exception {
        // Port 0 lets the system pick a free port, which serve() reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String url = serve(server) + "/imp?promo=video";
        try {
            Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
            Main main = Robolectric.buildActivity(Main.class).create().get();
            // commit stores the URL before onShow runs.
            PreferencesHelper.getPreferences(main.getApplicationContext()).edit()
                    .putString("promoVideoImpressionUrl", url).commit();

            new PromoImpressionListener(new MultiTypeHandler(main, 1)).onShow(null);

            // A false result here means no request reached the server within the time limit.
            assertTrue(hit.await(20, TimeUnit.SECONDS));
            assertEquals("/imp?promo=video", asked.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theAdSelectorRequestCarriesTheAppIdAndVersion() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AdSelectorLoader loader = new AdSelectorLoader();
        // The base URL already carries a query, so any parameters the loader appends must start
        // with "&".
        loader.inventoryUnitId = serve(server) + "/sel?pIU=1";
        try {
            Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");

            new TaskRunnable(loader, 10).run();

            assertTrue(hit.await(20, TimeUnit.SECONDS));
            AppInfoProvider app = (AppInfoProvider) ServiceLocator.getComplianceState();
            // The "&" on both sides checks that these are whole parameters in the middle of the
            // query. The message shows the actual URI if the check fails.
            assertTrue(asked.get(), asked.get().contains("&appId=" + app.getAppId() + "&v=" + app.getVersionCode() + "&"));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
