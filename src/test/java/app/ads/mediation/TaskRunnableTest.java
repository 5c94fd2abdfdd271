/*
 * Runs a TaskRunnable built with kind 42, which the test treats as an unlisted kind. It checks
 * that the runnable falls back to setting its payload as the view's layout params, using the very
 * same instance rather than a copy.
 */
package app.ads.mediation;

import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void anUnlistedKindSetsThePayloadAsTheViewsLayoutParams() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(120, 40);

        new TaskRunnable(42, view, params).run();

        assertSame(params, view.getLayoutParams());
    }
}
