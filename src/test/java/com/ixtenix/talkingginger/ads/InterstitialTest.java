package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.MainBannerTest;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import compliance.ConsentTest;
import server.AdExchange;
import server.StandInServer;

/**
 * The interstitial on a transition that the stand-in's ads config enables ("Purchase" to "Home"):
 * closing the toothpaste shop shows the vivo stand-in's placeholder over the game (the ad exchange
 * answers the unit's RTB adapter no bid, so the vivo adapter, next, fills it), and closing the
 * placeholder returns to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /** Main resumed, online, with the player's consent to the ads given on the consent page. */
    public static ActivityController<Main> startWithAds() throws Exception {
        return startWithAds(false);
    }

    /** The same, with the ad exchange's bids when [bids] (else it answers no bid). */
    public static ActivityController<Main> startWithAds(boolean bids) throws Exception {
        MainBannerTest.prepareAds();
        AdExchange.answerNoBid(!bids);
        TestGame.wheelNotDue();
        ActivityController<Main> controller = TestGame.create(true).resume().visible();
        ConsentTest.accept(ConsentTest.waitForPage());
        // The microphone request that talking made as the game resumed may still be open over
        // the game: the player leaves it with back.
        TestGame.idleUntil(() -> {
            if (controller.get().getOnBackPressedDispatcher().hasEnabledCallbacks()) {
                controller.get().onBackPressed();
            }
            return !controller.get().getOnBackPressedDispatcher().hasEnabledCallbacks();
        });
        TestGame.awaitLoaded(controller.get(), System.currentTimeMillis() + 60_000);
        // The banner shows once the ads config has come and the consent is given.
        View bannerView = controller.get().findViewById(R.id.bannerView);
        TestGame.idleUntil(() -> bannerView.isShown(), System.currentTimeMillis() + 60_000);
        // Its ad (the vivo placeholder, or the RTB adapter's MRAID page) is in it: no load of the
        // banner is left half-way (the RTB adapter bids before the vivo one loads).
        TestGame.idleUntil(() -> hasAd(bannerView), System.currentTimeMillis() + 60_000);
        return controller;
    }

    /** Whether a shown ad view (a WebView, or a view with a plain colour) is in [view]. */
    private static boolean hasAd(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof WebView || view.getBackground() instanceof ColorDrawable && !(view instanceof ViewGroup)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasAd(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The player opens the shop and leaves it with back: the interstitial shows over the game. */
    private static Dialog closeTheShop(Main main) {
        Dialog before = ShadowDialog.getLatestDialog();
        main.openPurchaseScreen();
        main.onBackPressed();
        TestGame.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(),
                System.currentTimeMillis() + 30_000);
        return ShadowDialog.getLatestDialog();
    }

    /** The bid requests for a full-page banner (not video) impression that the ad exchange was sent so far. */
    static long interstitialBids() {
        return StandInServer.received().stream()
                .filter(request -> request[0].equals(AdExchange.PATH) && request[1].contains("\"instl\":1")
                        && !request[1].contains("\"video\"")).count();
    }

    @Test
    public void closingTheShopShowsTheInterstitialAndClosingItReturnsToTheGame() throws Exception {
        ActivityController<Main> controller = startWithAds();
        Main main = controller.get();
        long bids = interstitialBids();
        Dialog interstitial = closeTheShop(main);
        // The unit's RTB adapter bid first: the exchange answered no bid, and the vivo adapter,
        // next, filled the unit.
        assertTrue(interstitialBids() > bids);
        View placeholder = ((ViewGroup) interstitial.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.DKGRAY, ((ColorDrawable) placeholder.getBackground()).getColor());

        interstitial.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(interstitial.isShowing());
        assertFalse(main.isFinishing());
        assertSame(main.getMainState(), main.getStateManager().current);
        assertNull(main.toothPasteBuyViewHelper.view);

        // That ad is used up: the next time the shop closes, another one loads and shows.
        assertNotSame(interstitial, closeTheShop(main));
        controller.pause();
    }
}
