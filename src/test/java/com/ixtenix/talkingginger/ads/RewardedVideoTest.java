package com.ixtenix.talkingginger.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import app.ads.manager.AdManager;
import app.rewarded.RewardedAdSource;
import app.toothpaste.buy.BuyOption;
import app.toothpaste.buy.ToothPasteBuyController;

import com.ixtenix.felis.core.config.domain.Ads;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.gui.PopupView;
import com.ixtenix.talkingfriends.gui.view.wardrobe.offers.WardrobeAction;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rewarded video of the toothpaste shop's clip option and of the HUD's rewarded button, which
 * the game loads by itself as it resumes and again after each show: a video closed before its end
 * credits nothing; one watched to its end credits the clip pack's toothpaste (5 in the stand-in's
 * config).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {
    @Test
    public void aVideoWatchedToTheEndCreditsTheClipsToothpasteAndAClosedOneDoesNot() throws Exception {
        ActivityController<Main> controller = InterstitialTest.startWithAds();
        Main main = controller.get();
        noInterval(main);
        // A load that failed before the consent waited; the player's return to the game loads it again.
        controller.pause().resume();
        int before = main.toothPasteManager.state.getNumber();

        watchClip(main).onBackPressed();
        // The close reaches the game as the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, main.toothPasteManager.state.getNumber());

        watchClip(main);
        UnifiedVivoRewardVideoAd.finishShownVideo();
        TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == before + 5);
        controller.pause();
    }

    /** The ad loads again at once after each show: no interval between its loads. */
    static void noInterval(Main main) {
        RewardedAdSource source = ((AdManager) main.felisAds).rewardedAdSource;
        TestGame.idleUntil(() -> source.adsConfig != null);
        source.adsConfig = new Ads(source.adsConfig.transitionSettings, new Ads.Timing(0));
    }

    /** The rewarded ad has loaded, the shop offers its clip, and the player takes it: the video shows. */
    private static Dialog watchClip(Main main) {
        Dialog before = ShadowDialog.getLatestDialog();
        takeClip(main);
        return awaitVideo(before);
    }

    /** The video shows in a dialog after [before]. */
    private static Dialog awaitVideo(Dialog before) {
        TestGame.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(),
                System.currentTimeMillis() + 30_000);
        return ShadowDialog.getLatestDialog();
    }

    /** Once the rewarded ad has loaded, the player opens the shop and takes its clip. */
    static void takeClip(Main main) {
        TestGame.idleUntil(() -> main.rewardedAd.loaded, System.currentTimeMillis() + 60_000);
        // The shop opens (or, open already, shows the clip again once the ad has loaded).
        main.openPurchaseScreen();
        tapClip(main.toothPasteBuyViewHelper);
    }

    /** The open shop lists its clip, and the player taps the clip's row. */
    private static void tapClip(ToothPasteBuyController shop) {
        ListAdapter items = shop.view.listView.getAdapter();
        BuyOption clip = null;
        for (int i = 0; i < items.getCount(); i++) {
            BuyOption option = (BuyOption) items.getItem(i);
            if (option.kind == ToothPastePack.CLIP) {
                clip = option;
            }
        }
        assertNotNull(clip);
        // What the clip's row does when it is tapped (RouletteClickListener).
        shop.stateMachine.fireActionWithData(WardrobeAction.BUY_GC_ITEM, clip);
    }

    /**
     * The shop's clip watched to its end brings the reward bubble, which offers the next video once
     * it has loaded. Closed with its close button, the bubble gives the open shop its clip back and
     * the HUD's button stays; the next bubble's offer tapped plays the next video, which credits
     * the clip again.
     */
    @Test
    public void theRewardBubbleOffersTheNextVideoAndItsCloseGivesTheOpenShopItsClipBack() throws Exception {
        // The popup queue is the process's: a fresh process has no bubble of an earlier game waiting.
        FriendsBaseActivity.messageQueue.queue.clear();
        ActivityController<Main> controller = InterstitialTest.startWithAds();
        Main main = controller.get();
        noInterval(main);
        controller.pause().resume();
        int before = main.toothPasteManager.state.getNumber();

        watchClip(main);
        UnifiedVivoRewardVideoAd.finishShownVideo();
        TestGame.tap(awaitBubble(main, before + 5).binding.closeButton);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rewardedButton).getVisibility());
        Dialog shown = ShadowDialog.getLatestDialog();
        tapClip(main.toothPasteBuyViewHelper);
        awaitVideo(shown);
        UnifiedVivoRewardVideoAd.finishShownVideo();

        PopupView bubble = awaitBubble(main, before + 10);
        shown = ShadowDialog.getLatestDialog();
        TestGame.tap(bubble.binding.rewardContainer);
        awaitVideo(shown);
        UnifiedVivoRewardVideoAd.finishShownVideo();
        TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == before + 15);
        controller.pause();
    }

    /** The clip's reward has made the count [credited], and its bubble shows with the next video loaded. */
    private static PopupView awaitBubble(Main main, int credited) {
        ViewGroup popups = main.findViewById(R.id.popupContainer);
        TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == credited
                && popups.getChildCount() > 0 && main.rewardedAd.loaded, System.currentTimeMillis() + 60_000);
        return (PopupView) popups.getChildAt(0);
    }

    /** The HUD's rewarded button shows once the video has loaded; its video watched to its end credits the clip. */
    @Test
    public void theHudsRewardedButtonShowsOnceTheVideoHasLoadedAndItsVideoCreditsTheClip() throws Exception {
        ActivityController<Main> controller = InterstitialTest.startWithAds();
        Main main = controller.get();
        noInterval(main);
        controller.pause().resume();
        View button = main.findViewById(R.id.rewardedButton);
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, System.currentTimeMillis() + 60_000);
        int before = main.toothPasteManager.state.getNumber();

        Dialog shown = ShadowDialog.getLatestDialog();
        button.performClick();
        awaitVideo(shown);
        UnifiedVivoRewardVideoAd.finishShownVideo();
        TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == before + 5);
        controller.pause();
    }
}
