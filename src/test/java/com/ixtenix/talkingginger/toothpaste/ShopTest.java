package com.ixtenix.talkingginger.toothpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import app.toothpaste.buy.ToothPasteBuyController;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.MainLaunch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The toothpaste shop as the HUD's shop button opens it: its buy list shows with the wallet's
 * balance in its header, and the back press closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Test
    public void shopButtonOpensTheBuyListWithTheWalletsBalance() throws InterruptedException {
        Main main = MainLaunch.start().get();
        // A player who spun the wheel of fortune within the last 18 hours: the start does not open it.
        main.getSharedPreferences("prefs_wheel", 0).edit().putLong("rouletteLastSpinTime", System.currentTimeMillis()).commit();
        MainLaunch.idleUntil(() -> !main.getFriendsLoadingScreen().isShown());

        main.openPurchaseScreen();
        ToothPasteBuyController shop = main.toothPasteBuyViewHelper;
        assertSame(main.getSoftViewPlaceholder(), shop.view.getParent().getParent());
        assertEquals(View.VISIBLE, shop.view.getVisibility());
        assertEquals("3", shop.view.headerView.goldCoinsText.getText().toString());

        main.onBackPressed();
        assertEquals(null, shop.view);
    }
}
