/*
 * Runs ActivityShowAction as a coroutine body on the Unconfined dispatcher, so it executes on the
 * calling thread inside launch and the assertion right after sees its effect without waiting.
 */
package app.mraid;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityShowActionTest {

    @Test
    public void launchedBlockShowsTheControllerOverItsActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A one-element array lets the lambda record the activity it was shown over, since a Java
        // lambda cannot assign a local variable.
        Activity[] shownOver = new Activity[1];
        FullscreenController controller = a -> shownOver[0] = a;

        BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, new ActivityShowAction(controller, activity, null));

        assertSame(activity, shownOver[0]);
    }
}
