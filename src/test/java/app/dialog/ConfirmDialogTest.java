package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixtenix.talkingginger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The offers' no-connection dialog closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    @Test
    public void noConnectionDialogClosesOnItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One game dialog shows at a time; an earlier test may have left one open.
        BaseDialog.showing.set(false);
        ConfirmDialog dialog = new ConfirmDialog(activity, 0);
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no_connection_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
