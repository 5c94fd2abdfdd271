package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import server.AdExchange;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ad.factory.ControllerHolder;
import ads.inventory.AdInitializer;
import billing.Product;
import billing.ProductPurchase;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;
import compliance.ConsentTest;
import compliancedi.ComplianceAppComponentHolder;
import di.AppConfigHolder;
import kotlin.Lazy;

/**
 * The banner under the game: once Main is resumed, the default banner unit of the stand-in
 * server's ads config loads through the mediation and the vivo stand-in's placeholder shows in
 * bannerView; a pause hides it, the next resume shows it again and a bought pack hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBannerTest {
    /**
     * The ads' start: fresh components and an online device; the process lifecycle's provider
     * comes with TestGame.create(true).
     */
    public static void prepareAds() {
        // The ads' and compliance's components that an earlier test built hold its application.
        ControllerHolder.instance = null;
        AppConfigHolder.component = null;
        ComplianceAppComponentHolder.INSTANCE.setInstance(null);
        dropAdLocks();
        // The ad exchange answers no bid, so each unit's RTB adapter hands on to its vivo adapter.
        AdExchange.answerNoBid(true);
        // The device is online: the ads' connection filter asks the active network.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /**
     * An ad load that an earlier start left half-way keeps its network's lock, as a process would
     * until it ends: the next start, a new process, has none.
     */
    public static void dropAdLocks() {
        try {
            Field locks = AdInitializer.class.getDeclaredField("mutexes$delegate");
            locks.setAccessible(true);
            ((Map<?, ?>) ((Lazy<?>) locks.get(null)).getValue()).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void resumedGameShowsTheVivoPlaceholderBanner() throws Exception {
        prepareAds();
        ActivityController<Main> controller = TestGame.create(true).resume().visible();
        Main main = controller.get();
        ViewGroup bannerView = main.findViewById(R.id.bannerView);
        // The ads wait for the player's consent, asked at the first start.
        ConsentTest.accept(ConsentTest.waitForPage());

        long deadline = System.currentTimeMillis() + 60_000;
        TestGame.idleUntil(() -> placeholder(bannerView) != null, deadline);
        assertEquals(Color.DKGRAY, ((ColorDrawable) placeholder(bannerView).getBackground()).getColor());

        controller.pause();
        TestGame.idleUntil(() -> placeholder(bannerView) == null, deadline);
        controller.resume();
        TestGame.idleUntil(() -> placeholder(bannerView) != null, deadline);

        // The store reports a toothpaste pack bought: the banner goes.
        Product pack = (Product) Proxy.newProxyInstance(Product.class.getClassLoader(), new Class<?>[]{Product.class},
                (proxy, method, args) -> method.getName().equals("getId") ? ToothPastePack.SMALL.getId() : null);
        main.onPurchase(new ProductPurchase(pack, null));
        TestGame.idleUntil(() -> placeholder(bannerView) == null, deadline);
        controller.pause();
    }

    /** The shown ad view inside the banner's view, or null while none is shown. */
    public static View placeholder(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getBackground() instanceof ColorDrawable && !(view instanceof ViewGroup)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = placeholder(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
