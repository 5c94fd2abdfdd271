/*
 * Runs Main against StandInServer and the VivoUnionSDK test switches, then exercises sign-in, the
 * shop, purchases, confirmation and restore end to end. Before each test, the server is started
 * and cached preference wrappers and the parsed pack config are cleared. One toothpaste pack of 20
 * is seeded, and WorkManager's process-wide instances are dropped. Billing statics are cleared
 * both before and after every test. launch builds Main and waits until the pack's store price has
 * loaded, which the shop rows need. Outcomes are read from a purchase listener, the toothpaste
 * count and the confirmation worker's unique work state.
 */
package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.billing2.BillingCore;
import app.billing2.PurchaseUpdate;
import billing.ConfigApi;
import billing.PurchaseCancelled;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.billing2.di.BillingComponent;
import app.game.config.GameConfigLoader;
import prefs.AsyncPreferences;
import app.toothpaste.buy.ToothPasteBuyController;
import auth.UserSession;
import billing.BillingManager;

import com.ixtenix.talkingginger.toothpaste.ToothPastePack;
import com.ixtenix.talkingginger.toothpaste.buy.ToothPasteBuyItemView;
import com.vivo.unionsdk.open.VivoUnionSDK;

import di.AppConfigHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** Billing and login as the game joins them, from Main's start (create and start, as ProgramStart does). */
@RunWith(RobolectricTestRunner.class)
public class BillingJoinTest {
    /**
     * Kept so the paid-pack test can pause, stop and destroy its first Main before launching a
     * second one.
     */
    private ActivityController<Main> controller;

    @Before
    public void packs() throws ReflectiveOperationException {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The application's preference wrappers outlive it; each test's application has its own.
        AsyncPreferences.cache.clear();
        // The game config's toothpaste packs, as the game screen keeps them in its preferences.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("iapuPacks", "[{\"id\":\"" + ToothPastePack.SMALL.getId() + "\",\"items\":[{\"name\":\"toothpaste\",\"amount\":20}]}]")
                .commit();
        // A static, so it would otherwise still hold whatever an earlier test in this process
        // left, not the packs just written.
        GameConfigLoader.iapuPacksJson = null;
        TestGame.wheelNotDue();
        // WorkManager as this test's Application configures it: an earlier test may have set its
        // own, or made the process's default one for its own application.
        WorkManagerImpl.setDelegate(null);
        // The field is private, hence the reflection. Nulling it lets the next getInstance build
        // an instance for this test's application.
        Field made = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        made.setAccessible(true);
        made.set(null, null);
    }

    /** The billing of an earlier test's Main (kept in the process's statics) goes, before and after. */
    @Before
    @After
    public void unload() {
        // With the result left at -1, a tapped purchase comes back as PurchaseCancelled. Tests
        // that want the payment to go through set 0 after launch.
        VivoUnionSDK.setPayResultForTest(-1);
        VivoUnionSDK.setPayAnswerLostForTest(false);
        // These three statics would otherwise carry the previous Main's billing. The paid-pack
        // test repeats these lines mid-test before it relaunches.
        BillingManager.delegate = null;
        BillingComponent.Companion.setInstance(null);
        AppConfigHolder.component = null;
    }

    private Main launch() {
        controller = TestGame.create();
        Main main = controller.get();
        // Waits, up to 20 seconds from now, until the pack manager has a price for the small pack,
        // so every test starts with products loaded.
        TestGame.idleUntil(() -> main.iapPackManager.getPrice(ToothPastePack.SMALL.getId()) != null, System.currentTimeMillis() + 20_000);
        return main;
    }

    /** The shop's rows as the list shows them. */
    private static List<ToothPasteBuyItemView> openShop(Main main) {
        main.checkAndOpenSoftView(1);
        ToothPasteBuyController shop = main.toothPasteBuyViewHelper;
        List<ToothPasteBuyItemView> rows = new ArrayList<>();
        // Rows are built straight from the adapter with no convert view, so each one is a fresh
        // view detached from the list.
        for (int i = 0; i < shop.view.adapter.getCount(); i++) {
            rows.add((ToothPasteBuyItemView) shop.view.adapter.getView(i, null, shop.view));
        }
        return rows;
    }

    private static void tap(View view) {
        // A detached row has zero size, so it is measured and laid out at 300×80 first. The touch
        // at (10,10) then falls inside its bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 80);
        long now = SystemClock.uptimeMillis();
        // A press and a release 50 ms later at the same point, which the row handles as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static List<ConfigApi> recordResults() {
        List<ConfigApi> results = new ArrayList<>();
        // Added on the singleton after launch, so it catches the result of the tap that follows.
        // Results arrive as ConfigApi subclasses such as PurchaseCancelled.
        BillingManager.INSTANCE.addPurchaseListener(results::add);
        return results;
    }

    @Test
    public void theVivoStandInSignsInAndTheShopShowsTheStorePrices() {
        Main main = launch();

        assertTrue(UserSession.currentAuth().isLoggedIn());
        assertNotNull(UserSession.getUserId());
        List<ToothPasteBuyItemView> rows = openShop(main);
        assertEquals(1, rows.size());
        // The seeded config holds only the pack's id and items, so this price text comes from the
        // store's product list.
        assertEquals("¥6", rows.get(0).priceView.getText().toString());
    }

    @Test
    public void anUnpaidPurchaseIsReportedAsFailedAndGrantsNothing() {
        Main main = launch();
        List<ConfigApi> results = recordResults();
        int before = main.toothPasteManager.state.getNumber();

        tap(openShop(main).get(0));

        // Waits for both a result and the notifier's pending id to clear, so the purchase has
        // fully finished before the count is read.
        TestGame.idleUntil(() -> !results.isEmpty() && ((BillingCore) BillingManager.delegate).getPurchaseNotifier().getPendingId() == null,
                System.currentTimeMillis() + 20_000);
        assertTrue(results.get(0) instanceof PurchaseCancelled);
        assertEquals(ToothPastePack.SMALL.getId(), results.get(0).productId);
        assertEquals(before, main.toothPasteManager.state.getNumber());
        // No purchase was made, so isFullVersion(true) stays false, unlike in the paid test.
        assertFalse(main.isFullVersion(true));
    }

    @Test
    public void aPaidPackIsGrantedOnceConfirmedByTheWorkerAndNotAgainAtTheNextLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone is online, so the confirmation worker's network constraint holds.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is given internet and validated capabilities, so a worker with a
        // connected-network constraint can run.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Main main = launch();
        int before = main.toothPasteManager.state.getNumber();
        // Set after launch, so only the tapped payment is reported as made.
        VivoUnionSDK.setPayResultForTest(0);

        tap(openShop(main).get(0));

        // 20 is the amount the seeded pack grants, so before + 20 means exactly one grant.
        TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == before + 20, System.currentTimeMillis() + 20_000);
        // Waited for separately, since the grant alone does not show that the confirmation work
        // has succeeded.
        TestGame.idleUntil(() -> confirmation().equals(WorkInfo.State.SUCCEEDED), System.currentTimeMillis() + 20_000);
        assertEquals(before + 20, main.toothPasteManager.state.getNumber());
        // A paid user has made a purchase, so the banner stays hidden.
        assertTrue(main.isFullVersion(true));

        // Tearing down the first Main and clearing the same statics as unload makes the next
        // launch build a new billing stack over the same stored state.
        controller.pause().stop().destroy();
        BillingManager.delegate = null;
        BillingComponent.Companion.setInstance(null);
        AppConfigHolder.component = null;
        List<Object> loaded = new ArrayList<>();
        // Registered before the relaunch, so the product list it loads, with any purchase
        // attached, is captured.
        BillingManager.INSTANCE.addProductListListener(loaded::addAll);
        Main next = launch();
        // The store has acknowledged the delivered purchase, so the game is not handed it again.
        for (Object update : loaded) {
            PurchaseUpdate product = (PurchaseUpdate) update;
            if (product.getProduct().getId().equals(ToothPastePack.SMALL.getId())) {
                assertTrue(product.getPurchaseInfo() == null || product.getPurchaseInfo().getPurchase().acknowledged);
            }
        }
        // At most before + 20: a second grant at relaunch would push the count past it.
        assertTrue(next.toothPasteManager.state.getNumber() <= before + 20);
    }

    @Test
    public void aPaidOrderWhoseAnswerNeverCameIsGrantedOnceByTheShopsRestore() {
        Main main = launch();
        int before = main.toothPasteManager.state.getNumber();
        // vivo takes the payment, but its answer never reaches the game.
        VivoUnionSDK.setPayResultForTest(0);
        // With the answer lost, the payment is taken but nothing reaches the game. The one-second
        // idle then shows that no grant has arrived.
        VivoUnionSDK.setPayAnswerLostForTest(true);
        tap(openShop(main).get(0));
        idleFor(1_000);
        assertEquals(before, main.toothPasteManager.state.getNumber());

        // Opening the shop again restores: vivo's missed-order query finds the paid order.
        main.toothPasteBuyViewHelper.close();
        openShop(main);
        TestGame.idleUntil(() -> main.toothPasteManager.state.getNumber() == before + 20, System.currentTimeMillis() + 20_000);
        main.toothPasteBuyViewHelper.close();
        // A third opening with a two-second idle checks that the restored order is not granted a
        // second time.
        openShop(main);
        idleFor(2_000);
        assertEquals(before + 20, main.toothPasteManager.state.getNumber());
    }

    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The deadline lies a second past end, so the condition can come true before the deadline
        // does.
        TestGame.idleUntil(() -> System.currentTimeMillis() >= end, end + 1_000);
    }

    private static WorkInfo.State confirmation() {
        try {
            // Reads the unique work's infos with a blocking get on the returned future.
            List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("confirmation_" + ToothPastePack.SMALL.getId()).get();
            // Empty maps to BLOCKED, which the paid test's wait never accepts, so it keeps waiting
            // until the work exists and succeeds.
            return work.isEmpty() ? WorkInfo.State.BLOCKED : work.get(0).getState();
        } catch (Exception e) {
            // Any failure of the query fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
