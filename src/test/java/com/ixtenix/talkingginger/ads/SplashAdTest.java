package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.MainBannerTest;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import splash.ViewTicker;

/**
 * A player who consented to the ads at an earlier start starts the app again (a cold start): the
 * launcher's splash screen gives way to the game, and the splash ad (the splash unit's RTB ad)
 * opens the fullscreen renderer with the vivo stand-in's placeholder; its close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /** The game starts the fullscreen renderer for an ad: it runs, and the game pauses under it. */
    static ActivityController<FullscreenRendererActivity> awaitRenderer(ActivityController<Main> controller) {
        Intent[] shown = new Intent[1];
        TestGame.idleUntil(() -> {
            Intent started = shadowOf(controller.get()).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && FullscreenRendererActivity.class.getName().equals(started.getComponent().getClassName())) {
                shown[0] = started;
            }
            return shown[0] != null;
        }, System.currentTimeMillis() + 60_000);
        controller.pause();
        return Robolectric.buildActivity(FullscreenRendererActivity.class, shown[0]).setup();
    }

    @Test
    public void theSplashShowsAtAColdStartAndTheGameFollows() throws Exception {
        // The compliance that the first start built keeps the player's consent, as the next
        // start reads it from storage.
        InterstitialTest.startWithAds().pause().stop().destroy();
        MainBannerTest.dropAdLocks();

        ActivityController<ViewTicker> launcher = Robolectric.buildActivity(ViewTicker.class).setup();
        TestGame.idleUntil(() -> {
            // Robolectric leaves the window hidden; shown, as on a device, it plays its animation.
            launcher.get().animationView.onVisibilityAggregated(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return launcher.get().isFinishing();
        });
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        launcher.pause().stop().destroy();

        ActivityController<Main> controller = TestGame.create().resume().visible();
        Main main = controller.get();
        // The splash is the splash unit's RTB ad: its full-page manager opens the fullscreen renderer.
        ActivityController<FullscreenRendererActivity> renderer = awaitRenderer(controller);
        View ad = ((ViewGroup) renderer.get().findViewById(R.id.container)).getChildAt(0);
        assertEquals(Color.DKGRAY, ((ColorDrawable) ad.getBackground()).getColor());
        View close = renderer.get().getCloseButton();
        assertEquals(View.VISIBLE, close.getVisibility());

        // Its close button closes it, and the game is there.
        close.performClick();
        assertTrue(renderer.get().isFinishing());
        renderer.pause().stop().destroy();
        controller.resume();
        assertFalse(main.isFinishing());
        TestGame.awaitLoaded(main, System.currentTimeMillis() + 60_000);
        assertSame(main.getMainState(), main.getStateManager().current);
        controller.pause().stop().destroy();
    }
}
