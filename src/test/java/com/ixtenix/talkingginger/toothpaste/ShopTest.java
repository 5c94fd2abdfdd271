package com.ixtenix.talkingginger.toothpaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import app.toothpaste.buy.ToothPasteBuyController;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;
import com.ixtenix.talkingginger.toothpaste.buy.ToothPasteBuyItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The toothpaste shop as the HUD's shop button opens it: its buy list shows with the wallet's
 * balance in its header, each pack's row with its title, and the header's back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Test
    public void shopButtonOpensTheBuyListWithTheWalletsBalance() throws InterruptedException {
        TestGame.wheelNotDue();
        Main main = TestGame.loaded(System.currentTimeMillis() + 20000).get();
        // The store has answered with the packs' prices.
        TestGame.idleUntil(() -> main.iapPackManager.getPrice(ToothPastePack.SMALL.getId()) != null);

        main.findViewById(R.id.shopButton).performClick();
        ToothPasteBuyController shop = main.toothPasteBuyViewHelper;
        assertSame(main.getSoftViewPlaceholder(), shop.view.getParent().getParent());
        assertEquals(View.VISIBLE, shop.view.getVisibility());
        assertEquals("3", shop.view.headerView.goldCoinsText.getText().toString());

        // The shop lays out on a 480x800 screen.
        View root = (View) shop.view.getParent();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ListView rows = shop.view.listView;
        assertNotEquals(0, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertNotEquals("", ((ToothPasteBuyItemView) rows.getChildAt(i)).titleView.getText().toString());
        }

        // On the buy list the header's back is its right-hand button (the back state's).
        tap(root, shop.view.headerView.forwardButton);
        assertEquals(null, shop.view);
    }

    /** The player taps the middle of [button], as the laid-out [root] passes the touch on. */
    private static void tap(View root, View button) {
        int[] at = new int[2];
        int[] origin = new int[2];
        button.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        float x = at[0] - origin[0] + button.getWidth() / 2f;
        float y = at[1] - origin[1] + button.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
