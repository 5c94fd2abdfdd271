package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.mraid.MraidBridge;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;
import com.ixtenix.inventory.renderer.legacy.plugins.impl.mraid.nativefeatures.browser.MraidInternalBrowser;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import video.player.RendererView;

/**
 * The RTB ads (the stand-in config's first adapter of the banner, interstitial and rewarded units)
 * while the stand-in ad exchange bids: the banner shows its MRAID page; the interstitial shows its
 * MRAID page in the fullscreen renderer, whose link opens the in-app browser and whose close
 * returns to the game; the rewarded plays its VAST video, which watched to its end credits the
 * clip's toothpaste and closed early with back credits nothing, and the session's next videos play
 * too.
 */
@RunWith(RobolectricTestRunner.class)
public class RtbAdsTest {
    private static final Pattern LINK = Pattern.compile("mraid\\.open\\('([^']+)'\\)");

    @Test
    public void theBannerShowsItsMraidPage() throws Exception {
        ActivityController<Main> controller = InterstitialTest.startWithAds(true);
        ViewGroup bannerView = controller.get().findViewById(R.id.bannerView);
        TestGame.idleUntil(() -> find(bannerView, WebView.class) != null, System.currentTimeMillis() + 60_000);
        WebView page = find(bannerView, WebView.class);
        assertTrue(page.isShown());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Stand-in RTB banner"));
        controller.pause();
    }

    @Test
    public void theInterstitialShowsItsMraidPageWhoseLinkOpensTheBrowserAndWhoseCloseReturnsToTheGame() throws Exception {
        ActivityController<Main> controller = InterstitialTest.startWithAds(true);
        Main main = controller.get();
        main.openPurchaseScreen();
        main.onBackPressed();
        ActivityController<FullscreenRendererActivity> renderer = awaitAd(controller, WebView.class);
        WebView page = (WebView) ((ViewGroup) renderer.get().findViewById(R.id.container)).getChildAt(0);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Stand-in RTB interstitial"));

        // A tap on the page's link runs its mraid.open, which mraid.js hands to the bridge.
        Matcher link = LINK.matcher(html);
        assertTrue(link.find());
        ((MraidBridge) shadowOf(page).getJavascriptInterface("AndroidMraidInterface"))
                .inboundCommand("open?url=" + Uri.encode(link.group(1)));
        Intent browser = shadowOf(renderer.get()).getNextStartedActivity();
        assertEquals(MraidInternalBrowser.class.getName(), browser.getComponent().getClassName());
        ActivityController<MraidInternalBrowser> opened = Robolectric.buildActivity(MraidInternalBrowser.class, browser).setup();
        assertEquals(link.group(1), shadowOf(opened.get().webView).getLastLoadedUrl());
        opened.pause().stop().destroy();

        // The renderer's close button closes the ad, back to the game.
        renderer.get().getCloseButton().performClick();
        assertTrue(renderer.get().isFinishing());
        renderer.pause().stop().destroy();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertSame(main.getMainState(), main.getStateManager().current);
        controller.pause();
    }

    @Test
    public void theRewardedPlaysItsVastVideoWhichWatchedToTheEndCreditsTheClip() throws Exception {
        ActivityController<Main> controller = InterstitialTest.startWithAds(true);
        Main main = controller.get();
        // As in RewardedVideoTest: the return to the game loads the rewarded ad at once.
        controller.pause().resume();
        int before = main.toothPasteManager.state.getNumber();
        RewardedVideoTest.takeClip(main);
        watchToTheEnd(controller);
        TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == before + 5);
        controller.pause();
    }

    @Test
    public void aRewardedVideoClosedWithBackCreditsNothingAndTheNextTwoFromTheHudsButtonPlayToTheirEnds() throws Exception {
        ActivityController<Main> controller = InterstitialTest.startWithAds(true);
        Main main = controller.get();
        RewardedVideoTest.noInterval(main);
        controller.pause().resume();
        int before = main.toothPasteManager.state.getNumber();
        View button = main.findViewById(R.id.rewardedButton);

        // The player leaves the first video with back: nothing is credited.
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, System.currentTimeMillis() + 60_000);
        button.performClick();
        ActivityController<FullscreenRendererActivity> closed = awaitAd(controller, RendererView.class);
        closed.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        closed.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(closed.get().isFinishing());
        closed.pause().stop().destroy();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, main.toothPasteManager.state.getNumber());

        // The button shows again once the next video has loaded; the next two play to their ends.
        for (int credited = before + 5; credited <= before + 10; credited += 5) {
            TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, System.currentTimeMillis() + 60_000);
            button.performClick();
            watchToTheEnd(controller);
            int expected = credited;
            TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == expected);
        }
        controller.pause();
    }

    /**
     * The rewarded video that shows plays rtb/video.mp4 to its end as time passes, and the ad
     * closes, back to the game.
     */
    private static void watchToTheEnd(ActivityController<Main> controller) {
        ActivityController<FullscreenRendererActivity> shown = awaitAd(controller, RendererView.class);
        RendererView video = (RendererView) ((ViewGroup) shown.get().findViewById(R.id.container)).getChildAt(0);
        TestGame.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown.get().isFinishing();
        }, System.currentTimeMillis() + 60_000);
        assertTrue(video.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/rtb/video.mp4"));
        shown.pause().stop().destroy();
        controller.resume();
    }

    /**
     * The fullscreen renderer that shows an ad of [type]: a splash that the game shows first (the
     * app's return to the front) is closed.
     */
    private static ActivityController<FullscreenRendererActivity> awaitAd(ActivityController<Main> controller, Class<? extends View> type) {
        ActivityController<FullscreenRendererActivity> renderer = SplashAdTest.awaitRenderer(controller);
        while (!type.isInstance(((ViewGroup) renderer.get().findViewById(R.id.container)).getChildAt(0))) {
            renderer.get().getCloseButton().performClick();
            renderer.pause().stop().destroy();
            controller.resume();
            renderer = SplashAdTest.awaitRenderer(controller);
        }
        return renderer;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
