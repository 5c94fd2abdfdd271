package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TestGame;
import splash.ViewTicker;

/**
 * A player who consented to the ads at an earlier start starts the app again (a cold start): the
 * launcher's splash screen gives way to the game, over which the vivo stand-in's splash
 * placeholder shows; when its time is over the game is left.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    @Test
    public void theSplashShowsAtAColdStartAndTheGameFollows() throws Exception {
        // The compliance that the first start built keeps the player's consent, as the next
        // start reads it from storage.
        InterstitialTest.startWithAds().pause().stop().destroy();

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
        TestGame.idleUntil(() -> splash(main) != null, System.currentTimeMillis() + 60_000);
        assertEquals(Color.DKGRAY, ((ColorDrawable) splash(main).getBackground()).getColor());

        // The splash's time passes: it goes, and the game is there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(splash(main));
        assertFalse(main.isFinishing());
        TestGame.awaitLoaded(main, System.currentTimeMillis() + 60_000);
        assertSame(main.getMainState(), main.getStateManager().current);
        controller.pause().stop().destroy();
    }

    /** The splash placeholder over the whole activity, or null while none shows. */
    private static View splash(Main main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (!(child instanceof ViewGroup) && child.getBackground() instanceof ColorDrawable) {
                return child;
            }
        }
        return null;
    }
}
