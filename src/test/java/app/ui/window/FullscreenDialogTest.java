/*
 * FullscreenDialog is shown over a fully set-up activity, and its window is then checked. System
 * bars come back only for a moment on a swipe, and FLAG_NOT_FOCUSABLE is clear while the dialog
 * shows.
 */
package app.ui.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenDialogTest {

    @Test
    public void showingOutsideTheAutoStoreBuildHidesTheBarsUntilASwipeAndLeavesTheWindowFocusable() {
        // setup() takes the activity through create, start and resume, so the dialog has a window
        // to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullscreenDialog dialog = new FullscreenDialog(activity);

        dialog.show();

        Window window = dialog.getWindow();
        assertTrue(dialog.isShowing());
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                window.getInsetsController().getSystemBarsBehavior());
        // The masked value is 0 only when the not-focusable bit is clear.
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
