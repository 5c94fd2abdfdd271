/*
 * Checks how ServiceDiscovery picks the app base URL from its prefs file, and how it merges a
 * receipt's base URLs with the AasHosts defaults.
 */
package app.hpl;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import app.config.ReceiptResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceDiscoveryTest {

    private final Context context = RuntimeEnvironment.getApplication().getBaseContext();
    private final SharedPreferences prefs = context.getSharedPreferences("discovery-test", Context.MODE_PRIVATE);
    private final ServiceDiscovery discovery = new ServiceDiscovery(context, () -> null, () -> prefs);

    @Test
    public void theStoredBaseUrlWinsOverTheDefault() {
        assertEquals(AasHosts.APP_BASE_URLS.get(0), discovery.getAppBaseUrl());
        // Selecting a URL stores it, and getAppBaseUrl then returns it instead of the first
        // default.
        ServiceDiscovery._access$onAppBaseUrlSelected(discovery, "https://picked.example");
        assertEquals("https://picked.example", discovery.getAppBaseUrl());
    }

    @Test
    public void receiptUrlsComeFirstAndRepeatsOfTheDefaultsAreDropped() {
        ReceiptResponse receipt = new ReceiptResponse();
        receipt.baseUrls = Arrays.asList("https://receipt.example", AasHosts.APP_BASE_URLS.get(1));
        // The receipt's URLs keep their order and come first, and defaults that are already listed
        // are not repeated, so only the first default is appended.
        assertEquals(Arrays.asList("https://receipt.example", AasHosts.APP_BASE_URLS.get(1), AasHosts.APP_BASE_URLS.get(0)),
                discovery.getAppBaseUrls(receipt));
        // Without a receipt, the defaults come back in their own order.
        assertEquals(AasHosts.APP_BASE_URLS, discovery.getAppBaseUrls(null));
    }
}
