/*
 * Checks the game wall that the IxbeNia button opens once the game has loaded. The first test
 * installs the first offer's package, opens the wall, checks the listed titles, collects 50
 * toothpaste through the reward button, and checks that the reopened wall no longer offers it. The
 * second registers a store app for the first offer's market link and checks that tapping the first
 * card opens that link. shownWall idles the main looper and lays the wall out at 480x800 before
 * each lookup, and texts gathers every TextView's text in tree order.
 */
package com.ixtenix.talkingginger.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ixbenia.IxbeNiaView;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game wall from the HUD: its button shows once the stand-in's offers are in, the wall lists
 * them, and an offer completed (its app installed) gives its toothpaste once, from the wall's
 * collect button. A tap on an offer's card opens its store link.
 */
@RunWith(RobolectricTestRunner.class)
public class GameWallTest {
    @Test
    public void wallListsTheServersOffersAndACompletedOfferRewardsOnce() {
        long deadline = System.currentTimeMillis() + 20000;
        Main main = TestGame.loaded(deadline).get();
        View button = main.findViewById(R.id.ixbeNiaButton);
        // The button only turns visible once the wall has offers to show, so clicking it earlier
        // would open nothing.
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, deadline);

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.standin.games.one";
        // The package is installed before the wall opens, so the wall finds that offer's app on
        // the device and counts the offer as completed.
        shadowOf(main.getPackageManager()).installPackage(installed);
        button.performClick();
        View wall = shownWall(main);
        List<String> texts = texts(wall);
        // The message is the whole list of texts, so a failure shows what the wall actually
        // listed.
        assertTrue(texts.toString(), texts.contains("More games"));
        assertTrue(texts.toString(), texts.contains("Stand-in Game One"));
        assertTrue(texts.toString(), texts.contains("Stand-in Game Two"));

        int before = main.getToothPasteManager().state.getNumber();
        wall.findViewById(R.id.gw_reward).performClick();
        // The collect button adds exactly 50 to the toothpaste count read just before.
        assertEquals(before + 50, main.getToothPasteManager().state.getNumber());

        wall.findViewById(R.id.gw_close).performClick();
        button.performClick();
        // shownWall reads the wall's root view again after reopening; the missing reward button
        // shows that the completed offer pays only once.
        assertNull(shownWall(main).findViewById(R.id.gw_reward));
    }

    @Test
    public void anOffersCardOpensItsStoreLink() {
        long deadline = System.currentTimeMillis() + 20000;
        Main main = TestGame.loaded(deadline).get();
        View button = main.findViewById(R.id.ixbeNiaButton);
        TestGame.idleUntil(() -> button.getVisibility() == View.VISIBLE, deadline);
        Uri store = Uri.parse("market://details?id=com.standin.games.one");
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.name = "Store";
        storeApp.activityInfo.applicationInfo = new ApplicationInfo();
        storeApp.activityInfo.applicationInfo.packageName = "com.standin.store";
        // Without this entry the package manager would have no activity for the market link's
        // ACTION_VIEW intent.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), storeApp);

        button.performClick();
        // findViewById returns the first match in tree order, so the title's grandparent is the
        // first offer's card.
        View firstCard = (View) shownWall(main).findViewById(R.id.gw_card_title).getParent().getParent();
        firstCard.performClick();
        TestGame.awaitOpened(main, store, deadline);
    }

    /** The shown wall, laid out on a phone-sized screen so its pager binds its first page. */
    private static View shownWall(Main main) {
        // Idling runs the posted work that builds the wall, so rootView is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View wall = ((IxbeNiaView) main.getIxbeNia()).rootView;
        assertNotNull(wall);
        wall.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Exact 480x800 measure specs give the pager a size, so it binds its first page and the
        // card views exist.
        wall.layout(0, 0, 480, 800);
        return wall;
    }

    /**
     * Hidden views are included, as there is no visibility check, and the texts come in
     * depth-first order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
