package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import app.ixbenia.IxbeNiaView;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.MainBannerTest;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The native ad in the game wall: the layout's video unit may hold a native ad, so the game of a
 * player who has consented to the ads loads one at its start through the vivo stand-in; the wall
 * opened from the HUD shows its placeholder view, the wall's close takes it away, and the next ad
 * loads.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Test
    public void theGameWallShowsTheVivoNativePlaceholder() throws Exception {
        // The player consented to the ads at an earlier start; the game starts again.
        InterstitialTest.startWithAds().pause().stop().destroy();
        MainBannerTest.dropAdLocks();
        ActivityController<Main> controller = TestGame.create().resume().visible();
        Main main = controller.get();
        long deadline = System.currentTimeMillis() + 60_000;
        TestGame.awaitLoaded(main, deadline);
        View button = main.findViewById(R.id.ixbeNiaButton);
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE && main.isNativeAdValid(), deadline);

        button.performClick();
        ViewGroup nativeView = ((IxbeNiaView) main.getIxbeNia()).rootView.findViewById(R.id.gw_native_ad);
        TestGame.idleUntil(() -> nativeView.getChildCount() > 0, deadline);
        assertEquals(View.VISIBLE, nativeView.getVisibility());
        View placeholder = nativeView.getChildAt(0);
        assertNotNull(placeholder);
        assertEquals(VivoNativeExpressView.class, placeholder.getClass());

        ((IxbeNiaView) main.getIxbeNia()).rootView.findViewById(R.id.gw_close).performClick();
        TestGame.idleUntil(() -> placeholder.getParent() == null, deadline);
        // That ad is used up: the next one loads for the wall's next opening.
        TestGame.idleUntil(main::isNativeAdValid, deadline);
        controller.pause();
    }
}
