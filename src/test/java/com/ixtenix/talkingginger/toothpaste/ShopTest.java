package com.ixtenix.talkingginger.toothpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import app.toothpaste.buy.ToothPasteBuyController;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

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
        TestGame.wheelNotDue();
        Main main = TestGame.loaded(System.currentTimeMillis() + 20000).get();

        main.findViewById(R.id.shopButton).performClick();
        ToothPasteBuyController shop = main.toothPasteBuyViewHelper;
        assertSame(main.getSoftViewPlaceholder(), shop.view.getParent().getParent());
        assertEquals(View.VISIBLE, shop.view.getVisibility());
        assertEquals("3", shop.view.headerView.goldCoinsText.getText().toString());

        main.onBackPressed();
        assertEquals(null, shop.view);
    }
}
