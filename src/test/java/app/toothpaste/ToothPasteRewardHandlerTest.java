/*
 * ToothPasteRewardHandler is built over a fresh activity and a wallet starting at 3. Its
 * IapPackManager gets its pack list from JSON written into a private preferences file and handed
 * to GameConfigLoader through static fields. The packsReady switch decides whether setup() runs,
 * so a test can compare rewards given before the packs are ready with ones given after. handler()
 * installs a ServiceLocator component, so clear() removes it after each test.
 */
package app.toothpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.event.EventBus;
import app.game.config.GameConfigLoader;
import app.popup.PopupController;

import com.ixtenix.talkingfriends.ChatMessage;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.iap.IapPackManager;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

import di.FelisComponentImpl;
import felis.di.ServiceLocator;

import java.util.LinkedList;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webview.PreloadWebViewHolder;

/** Toothpaste rewards: bought and free packs and offers fill the wallet and queue a "+N" bubble. */
@RunWith(RobolectricTestRunner.class)
public class ToothPasteRewardHandlerTest {
    /**
     * These are kept so tests can inspect the wallet after handler() returns. Each call to
     * handler() replaces both.
     */
    private Main main;
    private ToothPasteManager wallet;

    @After
    public void clear() {
        ServiceLocator.component = null;
    }

    private ToothPasteRewardHandler handler(boolean packsReady) {
        main = Robolectric.buildActivity(Main.class).get();
        // The popup queue is the process's; a fresh process has it paused until a HUD shows.
        FriendsBaseActivity.messageQueue.pause();
        // Free packs are logged through the Felis component, which the init provider sets up.
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), main.getApplication(), main.getApplication());
        SharedPreferences prefs = main.getSharedPreferences("iap-test", Context.MODE_PRIVATE);
        // There are two packs: the SMALL pack gives 20 toothpaste and "fbLike" gives 5.
        prefs.edit().putString("iapuPacks", "[{\"id\":\"" + ToothPastePack.SMALL.getId() + "\",\"items\":[{\"name\":\"toothpaste\",\"amount\":20}]},"
                + "{\"id\":\"fbLike\",\"items\":[{\"name\":\"toothpaste\",\"amount\":5}]}]").commit();
        GameConfigLoader.prefs = prefs;
        // Both static fields are set before IapPackManager is built. They point it at the prefs
        // just written and leave no earlier JSON in place.
        GameConfigLoader.iapuPacksJson = null;
        IapPackManager packs = new IapPackManager();
        if (packsReady) {
            packs.setup();
        }
        wallet = new ToothPasteManager(main, new EventBus());
        return new ToothPasteRewardHandler(main, wallet, packs);
    }

    @Test
    public void aBoughtPackAddsItsAmountAndQueuesARewardBubble() {
        ToothPasteRewardHandler handler = handler(true);

        // A false result marks a reward handled at once, while true, used below, marks one held
        // back.
        assertFalse(handler.handlePackReward(new ToothPastePackReward(ToothPastePack.SMALL)));

        // 3 + 20 = 23.
        assertEquals(23, wallet.state.getNumber());
        // The queue is paused, so the bubble stays at its tail where it can be inspected.
        PopupController bubble = (PopupController) ((LinkedList) FriendsBaseActivity.messageQueue.queue).getLast();
        assertSame(handler.bubble, bubble);
        ChatMessage message = (ChatMessage) bubble.messages.get(0);
        assertEquals(ChatMessage.MessageType.REWARD_BUBBLE, message.type);
        assertEquals("+20", message.text);
    }

    @Test
    public void rewardsWaitForThePacksAndFreeOnesFollowTheirRules() {
        ToothPasteRewardHandler waiting = handler(false);
        ToothPastePackReward early = new ToothPastePackReward(ToothPastePack.SMALL);
        // With the packs not set up, the reward is kept in pendingRewards and the wallet stays at
        // 3.
        assertTrue(waiting.handlePackReward(early));
        assertTrue(waiting.pendingRewards.contains(early));
        assertEquals(3, wallet.state.getNumber());

        ToothPasteRewardHandler handler = handler(true);
        handler.handlePackReward(new ToothPastePackReward(ToothPastePack.FACEBOOK_LIKE));
        handler.handlePackReward(new ToothPastePackReward(ToothPastePack.FACEBOOK_LIKE));
        // Two "fbLike" rewards give 3 + 5 = 8, so only the first adds paste.
        assertEquals(8, wallet.state.getNumber());

        // A zero-amount offer returns false and changes nothing.
        assertFalse(handler.handleOfferReward(new ToothPasteOfferReward("offerwall", 0, true), false));
        assertEquals(8, wallet.state.getNumber());

        PopupController shown = handler.bubble;
        handler.firstRun = false;
        // 8 + 6 = 14. The existing bubble object is reused, and its pending amount is 6.
        handler.handleOfferReward(new ToothPasteOfferReward("offerwall", 6, true), false);
        assertEquals(14, wallet.state.getNumber());
        assertSame(shown, handler.bubble);
        assertEquals(6, handler.pendingAmount);
        assertTrue(handler.bubbleShown);
    }
}
