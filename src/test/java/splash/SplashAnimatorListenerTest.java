/*
 * Builds a live ViewTicker activity with Robolectric, ends an animation on a
 * SplashAnimatorListener that holds it, and expects the activity to be finishing afterwards.
 */
package splash;

import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAnimatorListenerTest {
    @Test
    public void theEndOfTheSplashAnimationFinishesTheSplash() {
        ViewTicker splash = Robolectric.buildActivity(ViewTicker.class).setup().get();

        new SplashAnimatorListener(splash).onAnimationEnd(new ValueAnimator());

        assertTrue(splash.isFinishing());
    }
}
