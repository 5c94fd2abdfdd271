/*
 * Shows the loading screen in a started activity, then drives its progress bar and reads the fill
 * image's horizontal offset. An empty bar leaves the fill at minus its measured width, and a share
 * p leaves it at -(1 - p) times the width once the animation ends. A progress of 1 is applied at
 * once.
 */
package com.ixtenix.felis.loadingscreen.core.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixtenix.felis.loadingscreen.R;

import java.time.Duration;

import loading.LoadingScreenImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The loading screen's progress bar: its fill image slides in from the left to show the share
 * done, animated, and jumps straight to full at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressBarViewTest {
    @Test
    public void theFillSlidesToTheShareDoneAndJumpsToFull() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingScreenImpl screen = new LoadingScreenImpl(activity);
        screen.show();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressBarView bar = screen.getBinding().progressBar;
        View fill = bar.findViewById(R.id.progressImage);
        // The 240 px measured fill width is the base for every offset checked below.
        assertEquals(240, fill.getMeasuredWidth());

        bar.setProgress(0.25f);
        assertEquals(View.VISIBLE, fill.getVisibility());
        // Right after the call the offset is still -240, fully hidden; it moves only as the looper
        // advances.
        assertEquals(-240f, fill.getTranslationX(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds is enough for the animation to end: 0.25 of 240 is 60 px shown, so -240 + 60
        // = -180.
        assertEquals(-180f, fill.getTranslationX(), 0.01f);

        bar.setProgress(0.5f);
        // 0.5 is followed at once by 1, and full is set immediately, so the offset is 0 both
        // before and after idling.
        bar.setProgress(1f);
        assertEquals(0f, fill.getTranslationX(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, fill.getTranslationX(), 0.01f);
    }
}
