/*
 * Checks that the argument classes of the two permission fragments survive a round trip through a
 * Bundle, and that fromBundle rejects a missing key or a null permission with
 * IllegalArgumentException.
 */
package app.permission;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionArgsTest {
    @Test
    public void dialogArgumentsReadBackFromTheirBundle() {
        PermissionDialogFragmentArgs args = new PermissionDialogFragmentArgs(11, 0, 22, 33);
        // The rebuilt object equals the original only if every constructor value was written and
        // read back under its own key.
        assertEquals(args, PermissionDialogFragmentArgs.fromBundle(args.toBundle()));
    }

    @Test(expected = IllegalArgumentException.class)
    public void dialogArgumentsNeedEveryKey() {
        Bundle bundle = new PermissionDialogFragmentArgs(11, 0, 22, 33).toBundle();
        // Dropping this single key is enough to make fromBundle throw.
        bundle.remove("cancelButtonId");
        PermissionDialogFragmentArgs.fromBundle(bundle);
    }

    @Test
    public void systemPermissionArgumentsRefuseANullPermission() {
        Bundle bundle = new Bundle();
        bundle.putString("manifestPermission", "android.permission.CAMERA");
        assertEquals("android.permission.CAMERA", SystemPermissionFragmentArgs.fromBundle(bundle).getManifestPermission());
        // putString with null leaves the key present, so this case tests a null value rather than
        // a missing key.
        bundle.putString("manifestPermission", null);
        try {
            SystemPermissionFragmentArgs.fromBundle(bundle);
            throw new AssertionError("a null permission was accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
