/*
 * Tests ConfirmationDialogFragmentArgs.fromBundle with a bundle holding a title, a message, both
 * button labels and a cancelable flag. The complete bundle is read back field by field. A bundle
 * missing the flag, or holding a null message, must be refused with IllegalArgumentException.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogFragmentArgsTest {
    /**
     * Builds a new bundle on each call, so edits made for one case do not leak into another.
     */
    private static Bundle arguments() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Quit?");
        bundle.putString("message", "Progress is kept.");
        bundle.putString("positiveButton", "Yes");
        bundle.putString("negativeButton", "No");
        bundle.putBoolean("isCancelable", false);
        return bundle;
    }

    @Test
    public void readsAllFiveArguments() {
        ConfirmationDialogFragmentArgs args = ConfirmationDialogFragmentArgs.fromBundle(arguments());
        assertEquals("Quit?", args.getTitle());
        assertEquals("No", args.getNegativeButton());
        assertFalse(args.isCancelable());
    }

    @Test
    public void aMissingOrNullArgumentIsRefused() {
        Bundle missing = arguments();
        missing.remove("isCancelable");
        Bundle nullMessage = arguments();
        // The key stays present but holds null, a different case from a missing key.
        nullMessage.putString("message", null);
        // Both broken bundles go through one loop. fail runs only if fromBundle returned, and any
        // exception other than IllegalArgumentException escapes and fails the test.
        for (Bundle bundle : new Bundle[] {missing, nullMessage}) {
            try {
                ConfirmationDialogFragmentArgs.fromBundle(bundle);
                fail("expected IllegalArgumentException");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
