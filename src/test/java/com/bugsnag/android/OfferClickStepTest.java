/*
 * Runs the z0_2 step for an offer and checks which activity it starts and that the dialog is
 * closed. offer() builds GWOfferData with grid position 2, 3 and the given action and click URLs.
 * In the first test only a browser that takes the click URL with lx=2&ly=3 added is registered, so
 * the step falls back from the action URL, which nothing handles, to that click URL. In the second
 * test nothing resolves and no activity starts. In both tests the dialog is closed.
 */
package com.bugsnag.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.ixtenix.felis.ixbenia.data.GWOfferData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferClickStepTest {

    private static GWOfferData offer(String actionUrl, String clickUrl) {
        // The 2 and 3 are the grid position that the click URL receives as lx and ly.
        return new GWOfferData("com.example.game", "grid", 2, 3, "offer-1", actionUrl, clickUrl, null, null, null);
    }

    @Test
    public void opensTheClickUrlWithTheGridPositionAndClosesTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // The click URL "…?a=1" with the position parameters added after the existing query.
        Intent expected = new Intent(Intent.ACTION_VIEW, Uri.parse("https://promo.test/c?a=1&lx=2&ly=3"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // The shadow package manager resolves only intents registered here, so this browser is the
        // one handler for the expected URL.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(expected, browser);
        Dialog dialog = new Dialog(app);
        dialog.show();

        // The action URL has no app to take it, so the click URL is opened instead.
        new z0_2(offer("market://none", "https://promo.test/c?a=1"), app, null, dialog).run();
        // Drains the main looper so that any posted work has run before checking.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        // Only the data URI is compared, not the whole intent.
        assertEquals(expected.getData(), started.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensNothingWhenNoAppTakesTheOffer() {
        Application app = RuntimeEnvironment.getApplication();
        Dialog dialog = new Dialog(app);
        dialog.show();

        // No action URL, and a click URL that nothing is registered for.
        new z0_2(offer(null, "https://promo.test/unhandled"), app, null, dialog).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        // The dialog closes even though nothing was opened.
        assertFalse(dialog.isShowing());
    }
}
