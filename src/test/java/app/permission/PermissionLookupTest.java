/*
 * Looks up Permission constants through the Kotlin file-level helpers, once by manifest permission
 * string and once by short code, and expects NoSuchElementException for a code that matches no
 * constant.
 */
package app.permission;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PermissionLookupTest {
    @Test
    public void findsPermissionsByManifestNameAndByCode() {
        assertEquals(Permission.MICROPHONE, PermissionLookupKt.findPermissionByManifest("android.permission.RECORD_AUDIO"));
        assertEquals(Permission.WRITE_EXTERNAL_STORAGE, PermissionLookupKt.findPermissionByCode("Storage"));
    }

    @Test(expected = java.util.NoSuchElementException.class)
    public void unknownCodeThrows() {
        PermissionLookupKt.findPermissionByCode("Contacts");
    }
}
