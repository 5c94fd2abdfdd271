/*
 * Checks how the scoreboard view turns an AppState into three lines of text: the player's time,
 * their place, and how much faster they were than last time. The times are formatted with the
 * state's own DecimalFormat.
 */
package com.ixtenix.talkingginger.toilet.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.model.AppState;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreboardTextViewTest {
    @Test
    public void showsTimePlaceAndTheGainOverTheBestTime() {
        Context context = RuntimeEnvironment.getApplication();
        ScoreboardTextView view = new ScoreboardTextView(context, null);
        AppState state = new AppState();
        state.context = context;
        // The UK locale makes the decimal separator a point, so the expected text is the same
        // whatever the machine's default locale is.
        state.format = (DecimalFormat) NumberFormat.getInstance(Locale.UK);
        state.format.applyPattern("0.0");
        // With the pattern 0.0, 12345 shows as 12.3s, and the gap up to 14345 shows as 2.0s.
        state.firstTime = 12345;
        state.lastTime = 14345;
        state.count = 1;
        state.flags = 3;

        view.setScore(state);

        assertEquals("Your time: 12.3s\nPlace #1\n2.0s better than your last", view.getText().toString());
    }
}
