package com.ixtenix.talkingfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLayoutChangeListenerTest {

    public static class GameActivity extends FriendsBaseActivity {
        @Override
        public void loadGame() {
        }
    }

    @Test
    public void fitsTheImageOnTheFirstLayoutOnly() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).get();
        GameLayoutChangeListener listener = new GameLayoutChangeListener(activity);
        View view = new View(activity);

        // 640x1000: the width limits the scale to 2, the spare 40 px of height centre the image.
        listener.onLayoutChange(view, 0, 0, 640, 1000, 0, 0, 0, 0);
        assertNotNull(activity.metrics);
        assertEquals(2.0f, activity.imgRatio, 0.0001f);
        assertEquals(0.0f, activity.leftMarginDelta, 0.0001f);
        assertEquals(20.0f, activity.topMarginDelta, 0.0001f);

        // Once the metrics are known, later layouts leave the fitting as it is.
        listener.onLayoutChange(view, 0, 0, 320, 480, 0, 0, 640, 1000);
        assertEquals(2.0f, activity.imgRatio, 0.0001f);
    }
}
