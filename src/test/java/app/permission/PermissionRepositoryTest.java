package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.session.Session;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRepositoryTest {
    @Test
    public void storesGrantedFlagsAndCountsRequestsPerPermission() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getBaseContext().getSharedPreferences("perm-test", Context.MODE_PRIVATE);
        PermissionRepository repository = new PermissionRepository(new Session(), () -> prefs, Dispatchers.getIO());

        assertEquals(0, repository.getRequestCount(Permission.CAMERA));
        repository.incrementRequestCount(Permission.CAMERA);
        repository.incrementRequestCount(Permission.CAMERA);
        assertEquals(2, repository.getRequestCount(Permission.CAMERA));
        assertEquals(2, prefs.getInt("systemPermissionRequestCount_android.permission.CAMERA", -1));

        assertFalse(repository.hasBeenGranted(Permission.MICROPHONE));
        repository.setGranted(Permission.MICROPHONE, true);
        assertTrue(repository.hasBeenGranted(Permission.MICROPHONE));

        repository.removeGranted(Permission.CAMERA);
        assertEquals(0, repository.getRequestCount(Permission.CAMERA));
    }
}
