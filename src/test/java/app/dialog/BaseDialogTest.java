/*
 * Shows that BaseDialog keeps one dialog showing at a time through its static showing flag. A
 * second show is ignored while the first is open, and dismissing the first lets the second appear.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    @Test
    public void onlyOneDialogShowsAtATimeUntilItIsDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is static and outlives each test, so it is cleared first.
        BaseDialog.showing.set(false);
        BaseDialog first = new BaseDialog(activity) { };
        BaseDialog second = new BaseDialog(activity) { };

        first.show();
        second.show();
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        first.dismiss();
        // The second dialog can show only after dismiss has released the flag.
        second.show();
        assertTrue(second.isShowing());
    }
}
