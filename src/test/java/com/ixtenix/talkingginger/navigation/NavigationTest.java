/*
 * Checks Main's navigation by starting the test server, registering the two init providers and
 * building a created, started Main, then waiting for its friends loading screen to hide. Every
 * navigation result goes into one list of request and result codes. The alert dialog is opened
 * twice through openAlert with request code 7: its positive button answers 1 and its negative
 * button 2. A deep link to the system permission screen then checks that back returns to the game
 * destination while Main stays open.
 */
package com.ixtenix.talkingginger.navigation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.lifecycle.Destination;
import app.navigation.NavigationImpl;
import app.navigation.NavigationLookupKt;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Main's navigation: the alert dialog opens through its destination's deep link in the nav host
 * of Main's layout, and its buttons answer 1 or 2 to the screen that asked; a back press leaves
 * a screen destination and not the game.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void alertDialogAnswersOneOrTwoAndBackReturnsToTheGame() throws InterruptedException {
        StandInServer.start();
        // Each provider is set up under its authority before Main is built, so whatever its
        // creation prepares is in place when Main's onCreate runs.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        // Main is only created and started, never resumed, so the test runs against a started but
        // not resumed activity.
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        long deadline = System.currentTimeMillis() + 20000;
        // Polls every 10 ms and idles the main looper each time, so work posted back from other
        // threads runs; after 20 seconds the loop just ends and the test goes on without failing
        // here.
        while (main.getFriendsLoadingScreen().isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NavigationImpl navigation = NavigationLookupKt.findNavigation(main);
        List<int[]> answers = new ArrayList<>();
        // The handler keeps every result it receives, so answers.size() counts all answers, not
        // just the expected ones.
        navigation.addResultHandler((requestCode, resultCode, data) -> answers.add(new int[] {requestCode, resultCode}));

        Dialog dialog = openAlert(navigation);
        assertEquals("Feed Ginger?", ((TextView) dialog.findViewById(R.id.confirmation_title)).getText().toString());
        assertEquals("Yes & go", ((TextView) dialog.findViewById(R.id.confirmation_positive)).getText().toString());
        dialog.findViewById(R.id.confirmation_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The positive button answers request 7 with result code 1.
        assertArrayEquals(new int[] {7, 1}, answers.get(0));

        openAlert(navigation).findViewById(R.id.confirmation_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[] {7, 2}, answers.get(1));
        // Exactly two entries means each dialog answered once and dismissing it added no further
        // result.
        assertEquals(2, answers.size());

        // A screen destination (the system permission request) leaves on back; the game stays.
        String deepLink = main.getString(R.string.permission_system_deep_link).replace("{manifestPermission}", "android.permission.RECORD_AUDIO");
        // The link comes from the string resource, with its {manifestPermission} placeholder
        // replaced by the microphone permission's name.
        navigation.navigate(new Destination.DeepLinkDestination(deepLink, true), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.id.system_permission_destination), navigation.getCurrentId());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops only the permission screen, so the current destination is the game again.
        assertEquals(Integer.valueOf(R.id.game_destination), navigation.getCurrentId());
        assertFalse(main.isFinishing());
    }

    /**
     * Opens the alert for result with request code 7 and checks that it is showing as the current
     * destination, so each caller gets a freshly opened dialog.
     */
    private static Dialog openAlert(NavigationImpl navigation) {
        navigation.navigateForResult(new Destination.AlertDialogDestination("Feed Ginger?", "He is hungry.", "Yes & go", "No", true), 7);
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so the second call gets the new
        // dialog and not the one already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Integer.valueOf(R.id.alert_dialog_destination), navigation.getCurrentId());
        return dialog;
    }
}
