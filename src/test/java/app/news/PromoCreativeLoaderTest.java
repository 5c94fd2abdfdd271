/*
 * Wires a service locator component and an anonymous loader whose applyConfig does nothing, then
 * builds requests from package names and drives the loader by hand. handleResponse sets ready only
 * for the request the loader holds as active. reset clears the active request and the ready flag,
 * and deletes the creatives directory only when passed true. hasUnmatchedItems checks each item's
 * package against the package manager.
 */
package app.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import com.google.android.gms.internal.atv_ads_framework.s0;
import di.FelisComponentImpl;
import felis.di.ServiceLocator;
import java.io.File;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import talbevio.TalbeVioType;
import webview.PreloadWebViewHolder;

/** A promo loader's readiness, reset and "anything left to promote" check (the base of the news loaders). */
@RunWith(RobolectricTestRunner.class)
public class PromoCreativeLoaderTest {
    private Application app;
    private PromoCreativeLoader loader;

    /**
     * The static component is set before each test and cleared in the After method, so tests do
     * not share it.
     */
    @Before
    public void wire() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        loader = new PromoCreativeLoader() {
            @Override
            public void applyConfig(JSONObject config, boolean printLog) {
            }
        };
        loader.context = app;
        loader.callback = new TalbeVioType();
    }

    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    /** A request as the news loaders' applyConfig builds it: the promo and its creatives. */
    private static s0 request(String... packages) {
        PromoData promo = new PromoData();
        promo.items = new ArrayList();
        for (String name : packages) {
            ButtonConfig card = new ButtonConfig();
            card.packageName = name;
            promo.items.add(card);
        }
        RewardAdListener creatives = new RewardAdListener();
        creatives.data = promo;
        creatives.init();
        return new s0(promo, creatives);
    }

    @Test
    public void onlyTheActiveRequestsCreativesMakeItReadyAndAResetDropsThem() throws Exception {
        // The active request and the first one handled are built from the same package but are
        // separate objects, so matching content alone does not make the loader ready.
        s0 active = request("com.game.one");
        loader.activeRequest = active;
        loader.handleResponse(request("com.game.one"));
        assertFalse(loader.ready);
        loader.handleResponse(active);
        assertTrue(loader.ready);

        File creative = new File(loader.creativesDirectory(), "card.png");
        assertTrue(creative.getParentFile().mkdirs() && creative.createNewFile());
        // reset(false) leaves files on disk, while reset(true) removes the whole creatives
        // directory, not just the file.
        loader.reset(false);
        assertNull(loader.activeRequest);
        assertFalse(loader.ready);
        assertTrue(creative.exists());
        loader.reset(true);
        assertFalse(creative.getParentFile().exists());
    }

    @Test
    public void aPromoHasSomethingToShowWhileOneOfItsAppsIsMissing() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.game.installed";
        shadowOf(app.getPackageManager()).installPackage(installed);

        // One missing package is enough, even a name that is not a valid package. A promo whose
        // only app is installed, or one with no items, has nothing to show.
        assertTrue(loader.hasUnmatchedItems((PromoData) request("com.game.installed", "com.game.missing").d));
        assertTrue(loader.hasUnmatchedItems((PromoData) request("not a package").d));
        assertFalse(loader.hasUnmatchedItems((PromoData) request("com.game.installed").d));
        assertFalse(loader.hasUnmatchedItems((PromoData) request().d));
    }
}
