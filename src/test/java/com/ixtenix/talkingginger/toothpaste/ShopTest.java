package com.ixtenix.talkingginger.toothpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.toothpaste.buy.ToothPasteBuyController;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * The toothpaste shop as the HUD's shop button opens it: its buy list shows with the wallet's
 * balance in its header, and the back press closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Test
    public void shopButtonOpensTheBuyListWithTheWalletsBalance() throws InterruptedException {
        StandInServer.start();
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start();
        Main main = controller.get();
        long deadline = System.currentTimeMillis() + 20000;
        while (main.getFriendsLoadingScreen().isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        main.openPurchaseScreen();
        ToothPasteBuyController shop = main.toothPasteBuyViewHelper;
        assertSame(main.getSoftViewPlaceholder(), shop.view.getParent().getParent());
        assertEquals(View.VISIBLE, shop.view.getVisibility());
        assertEquals("3", shop.view.headerView.goldCoinsText.getText().toString());

        main.onBackPressed();
        assertEquals(null, shop.view);
    }
}
