/*
 * Adds the progress fragment to a started activity and taps its retry button five times. After
 * each tap the test waits for the progress bar to hide. Taps one to four leave retry showing and
 * the warning and exit views hidden, and the fifth hides retry and shows warning and exit.
 */
package com.ixtenix.talkingfriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixtenix.talkingginger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {

    @Test
    public void theFifthRetryGivesWayToTheWarningAndExit() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressFragment fragment = new ProgressFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        View retry = root.findViewById(R.id.progress_layout_retry);

        for (int tap = 1; tap <= 5; tap++) {
            retry.performClick();
            settle(root.findViewById(R.id.progress_layout_progress));
            // tap < 5 covers taps one to four; on tap 5 each expected visibility flips.
            int expected = tap < 5 ? View.GONE : View.VISIBLE;
            assertEquals(expected, root.findViewById(R.id.progress_layout_warning).getVisibility());
            assertEquals(expected, root.findViewById(R.id.progress_layout_exit).getVisibility());
            assertEquals(tap < 5 ? View.VISIBLE : View.GONE, retry.getVisibility());
        }
    }

    /** Waits until the tap's background hop has come back to the main thread and hidden the bar. */
    private static void settle(View progressBar) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about two seconds, stopping once the bar is no longer
        // visible; each round drains the main looper, where the result comes back.
        for (int i = 0; i < 200 && progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the bar is still up after the wait, so the visibility checks never run
        // early.
        assertEquals(View.GONE, progressBar.getVisibility());
    }
}
