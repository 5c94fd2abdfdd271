package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.startup.InitializationProvider;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ad.factory.ControllerHolder;
import compliance.ConsentTest;
import compliancedi.ComplianceAppComponentHolder;
import di.AppConfigHolder;
import renderer.AnimationRenderer;
import server.StandInServer;

/**
 * The banner under the game: once Main is resumed, the default banner unit of the stand-in
 * server's ads config loads through the mediation and the vivo stand-in's placeholder shows in
 * bannerView; a pause hides it and the next resume shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBannerTest {
    @Test
    public void resumedGameShowsTheVivoPlaceholderBanner() throws Exception {
        // The ads' and compliance's components that an earlier test built hold its application.
        ControllerHolder.instance = null;
        AppConfigHolder.component = null;
        ComplianceAppComponentHolder.INSTANCE.setInstance(null);
        AnimationRenderer.getInstance().stop();
        StandInServer.start();
        // The device is online: the ads' connection filter asks the active network.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ixtenix.talkingginger.androidx-startup");
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start().resume().visible();
        Main main = controller.get();
        ViewGroup bannerView = main.findViewById(R.id.bannerView);
        // The ads wait for the player's consent, asked at the first start.
        ConsentTest.accept(ConsentTest.waitForPage());

        View ad = await(() -> placeholder(bannerView));
        assertEquals(Color.DKGRAY, ((ColorDrawable) ad.getBackground()).getColor());

        controller.pause();
        await(() -> placeholder(bannerView) == null ? Boolean.TRUE : null);
        controller.resume();
        assertTrue(await(() -> placeholder(bannerView)).isShown());
        controller.pause();
    }

    /** The shown ad view inside the banner's view, or null while none is shown. */
    private static View placeholder(View view) {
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

    /** Runs the main looper until the value is there (the loads run off the main thread). */
    private static <T> T await(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null) {
                return found;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
