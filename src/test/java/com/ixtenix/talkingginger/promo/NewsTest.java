/*
 * Checks the news that the friends promo button opens. The first test opens the card next in
 * rotation, taps it to open its link, closes the dialog with back and checks that the next open
 * shows the second card. The second stores session id 0 as the auto news's last showing, so the
 * auto news opens by itself when the game loads. The third checks that destroying Main removes its
 * news grid from the session manager's listeners. shownCard idles, lays the promo view out at
 * 480x800 and returns the pager's current page button.
 */
package com.ixtenix.talkingginger.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.carousel.NewsPagerAdapter;
import app.news.NewsGridManager;

import androidx.viewpager.widget.ViewPager;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import felis.di.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import session.SessionManager;

/**
 * The news from the HUD: its button shows once the stand-in's manual news has its button image,
 * opens the news card next in rotation, and a tap on the card opens its link. The auto news opens
 * by itself when it last showed in an earlier session.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Test
    public void newsCardShowsOpensItsLinkAndTheNextOpenShowsTheNextCard() {
        long deadline = System.currentTimeMillis() + 20000;
        Main main = TestGame.loaded(deadline).get();
        View button = main.findViewById(R.id.friendsPromoView);
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, deadline);
        // No earlier showing is stored in this test, so the auto news has not opened by itself.
        assertFalse(main.newsGrid.autoController.active);

        button.performClick();
        TextView card = shownCard(main.newsGrid);
        assertEquals("Stand-in News One", card.getText().toString());
        // The card is tapped with raw touch events rather than performClick, so it goes through
        // the view's touch handling.
        tap(card);
        Uri link = Uri.parse("https://news.standin/one");
        TestGame.awaitOpened(main, link, deadline);

        // A back key up sent to the dialog closes it, after which the news controller is no longer
        // active.
        main.newsGrid.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.newsGrid.newsController.active);
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, deadline);
        button.performClick();
        // The second open moves the rotation on, so the card shown is the next one.
        assertEquals("Stand-in News Two", shownCard(main.newsGrid).getText().toString());
    }

    @Test
    public void autoNewsOpensByItselfWhenLastShownInAnEarlierSession() {
        // The key is written with commit to the package's default preferences file before Main
        // loads, so the news reads a last showing from session 0, taken as an earlier session.
        RuntimeEnvironment.getApplication().getBaseContext().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("AutoNewsManager.News.LastShownSessionId", 0).commit();
        long deadline = System.currentTimeMillis() + 20000;
        Main main = TestGame.loaded(deadline).get();
        // autoController is checked for null first because it may not exist until the game has
        // loaded.
        TestGame.idleUntil(() -> main.newsGrid.autoController != null && main.newsGrid.autoController.active, deadline);
        assertEquals("Stand-in Auto News", shownCard(main.newsGrid).getText().toString());
    }

    /** A game left with back and opened again: only the new game's news hears the next session. */
    @Test
    public void aClosedGamesNewsNoLongerHearsSessionResumes() {
        ActivityController<Main> closed = TestGame.create();
        NewsGridManager news = closed.get().newsGrid;
        // The cast holds only while the service locator's time provider is a SessionManager.
        SessionManager sessions = (SessionManager) ServiceLocator.getTimeProvider();
        assertTrue(sessions.getListeners().contains(news));
        closed.pause().stop().destroy();
        // Destroying the activity takes its news grid off the listener list, so a later session
        // resume reaches only a new game's news.
        assertFalse(sessions.getListeners().contains(news));
    }

    /** The shown card's action button, the promo screen laid out on a phone-sized screen. */
    private static TextView shownCard(NewsGridManager news) {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = news.promoView;
        assertNotNull(screen);
        // Exact 480x800 specs give the pager a size, so its adapter binds a current page whose
        // button can be read.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        ViewPager pager = screen.findViewById(R.id.newsPager);
        return ((NewsPagerAdapter) pager.getAdapter()).currentPage.button;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The tap lands at (5, 5), near the view's top left corner, with the up event 50 ms after
        // the down.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
