package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.billing2.BillingCore;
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

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** Billing and login as the game joins them, from Main's start (create and start, as ProgramStart does). */
@RunWith(RobolectricTestRunner.class)
public class BillingJoinTest {
    private ActivityController<Main> controller;

    @Before
    public void packs() {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The application's preference wrappers outlive it; each test's application has its own.
        AsyncPreferences.cache.clear();
        // The game config's toothpaste packs, as the game screen keeps them in its preferences.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("iapuPacks", "[{\"id\":\"" + ToothPastePack.SMALL.getId() + "\",\"items\":[{\"name\":\"toothpaste\",\"amount\":20}]}]")
                .commit();
        GameConfigLoader.iapuPacksJson = null;
        // WorkManager as the Application configures it (an earlier test may have set its own).
        WorkManagerImpl.setDelegate(null);
    }

    @After
    public void unload() {
        VivoUnionSDK.setPayResultForTest(-1);
        BillingManager.delegate = null;
        BillingComponent.Companion.setInstance(null);
        AppConfigHolder.component = null;
    }

    private Main launch() {
        controller = TestGame.create();
        Main main = controller.get();
        TestGame.idleUntil(() -> main.iapPackManager.getPrice(ToothPastePack.SMALL.getId()) != null, System.currentTimeMillis() + 20_000);
        return main;
    }

    /** The shop's rows as the list shows them. */
    private static List<ToothPasteBuyItemView> openShop(Main main) {
        main.checkAndOpenSoftView(1);
        ToothPasteBuyController shop = main.toothPasteBuyViewHelper;
        List<ToothPasteBuyItemView> rows = new ArrayList<>();
        for (int i = 0; i < shop.view.adapter.getCount(); i++) {
            rows.add((ToothPasteBuyItemView) shop.view.adapter.getView(i, null, shop.view));
        }
        return rows;
    }

    private static void tap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 80);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static List<ConfigApi> recordResults() {
        List<ConfigApi> results = new ArrayList<>();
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
        assertEquals("¥6", rows.get(0).priceView.getText().toString());
    }

    @Test
    public void anUnpaidPurchaseIsReportedAsFailedAndGrantsNothing() {
        Main main = launch();
        List<ConfigApi> results = recordResults();
        int before = main.toothPasteManager.state.getNumber();

        tap(openShop(main).get(0));

        TestGame.idleUntil(() -> !results.isEmpty() && ((BillingCore) BillingManager.delegate).getPurchaseNotifier().getPendingId() == null,
                System.currentTimeMillis() + 20_000);
        assertTrue(results.get(0) instanceof PurchaseCancelled);
        assertEquals(ToothPastePack.SMALL.getId(), results.get(0).productId);
        assertEquals(before, main.toothPasteManager.state.getNumber());
        assertFalse(main.isFullVersion(true));
    }

}
