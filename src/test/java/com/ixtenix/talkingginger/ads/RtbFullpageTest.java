package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.loader.NavidadAdSdk;
import app.ads.manager.AdManager;
import app.dispatch.DispatchRunnable;
import ads.splash.HotSplashAdUnit;
import callbacks.AdCallback;
import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

/**
 * The RTB full-page ad: the splash units' ad (the vivo stand-in's splash view) shown by the unit's
 * RTB full-page manager opens the fullscreen renderer over the game, and its close button closes
 * it and returns to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class RtbFullpageTest {
    @Test
    public void theRtbAdOpensTheFullscreenRendererAndItsCloseButtonClosesIt() throws Exception {
        ActivityController<Main> controller = InterstitialTest.startWithAds();
        Main main = controller.get();
        // The activity's ad SDK, as its ad component built it; nothing in the game shows the splash
        // yet, so the splash unit is shown as the SDK shows the interstitial: a load, then its
        // manager's show (DispatchRunnable kind 4).
        Field sdk = AdManager.class.getDeclaredField("adSdk");
        sdk.setAccessible(true);
        HotSplashAdUnit unit = (HotSplashAdUnit) ((NavidadAdSdk) sdk.get(main.felisAds)).getNavidad().getDefaultSplash().get();
        unit.show(main, new AdCallback() {
            @Override
            public void onLoadRequested(AdUnits adUnits) {
            }

            @Override
            public void onLoadCompleted(AdUnits adUnits) {
                new DispatchRunnable(unit.displayController, 4, null, main).run();
            }
        });
        Intent[] shown = new Intent[1];
        TestGame.idleUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null && FullscreenRendererActivity.class.getName().equals(next.getComponent().getClassName())) {
                shown[0] = next;
            }
            return shown[0] != null;
        }, System.currentTimeMillis() + 30_000);

        controller.pause();
        ActivityController<FullscreenRendererActivity> renderer = Robolectric.buildActivity(FullscreenRendererActivity.class, shown[0]).setup();
        FullscreenRendererActivity activity = renderer.get();
        View ad = ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        assertEquals(Color.DKGRAY, ((ColorDrawable) ad.getBackground()).getColor());
        View close = activity.getCloseButton();
        assertNotNull(close);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        assertTrue(activity.isFinishing());
        renderer.pause().stop().destroy();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertSame(main.getMainState(), main.getStateManager().current);
        controller.pause();
    }
}
