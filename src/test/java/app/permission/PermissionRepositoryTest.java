/*
 * Runs the permission repository against a real SharedPreferences file, covering the
 * per-permission request counters, the granted flags, and the clearing of the in-memory counts
 * when the session ends. The first test builds the repository directly. The second gets it from
 * the store factory wired to the DI component, so that ending the component's own session reaches
 * that repository.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.inject.ModuleProvider;
import app.session.Session;
import di.FelisComponentImpl;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.PreloadWebViewHolder;

@RunWith(RobolectricTestRunner.class)
public class PermissionRepositoryTest {
    @Test
    public void storesGrantedFlagsAndCountsRequestsPerPermission() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getBaseContext().getSharedPreferences("perm-test", Context.MODE_PRIVATE);
        // The prefs are handed over as a supplier lambda, and Dispatchers.getIO() is Kotlin's
        // Dispatchers.IO as seen from Java.
        PermissionRepository repository = new PermissionRepository(new Session(), () -> prefs, Dispatchers.getIO());

        assertEquals(0, repository.getRequestCount(Permission.CAMERA));
        repository.incrementRequestCount(Permission.CAMERA);
        repository.incrementRequestCount(Permission.CAMERA);
        assertEquals(2, repository.getRequestCount(Permission.CAMERA));
        // The counter is persisted under a key built from the manifest permission name; the
        // default of -1 makes a missing key fail this check instead of reading as 0.
        assertEquals(2, prefs.getInt("systemPermissionRequestCount_android.permission.CAMERA", -1));

        assertFalse(repository.hasBeenGranted(Permission.MICROPHONE));
        repository.setGranted(Permission.MICROPHONE, true);
        assertTrue(repository.hasBeenGranted(Permission.MICROPHONE));

        // Removing the CAMERA grant also resets its request count to 0, so the flag and the
        // counter are cleared together.
        repository.removeGranted(Permission.CAMERA);
        assertEquals(0, repository.getRequestCount(Permission.CAMERA));
    }

    @Test
    public void theComponentsSessionEndClearsTheRequestCountsOfItsStore() {
        Application app = RuntimeEnvironment.getApplication();
        FelisComponentImpl component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        SharedPreferences prefs = app.getSharedPreferences("perm-test", Context.MODE_PRIVATE);
        // As the ads component builds it: the session is the component's time provider (5), the
        // dispatcher its storage dispatcher (6).
        PermissionRepository repository = (PermissionRepository) new PermissionStoreFactory(new ModuleProvider(component, 5), () -> prefs, new ModuleProvider(component, 6)).get();
        // Writing straight into the map gives the session end something to clear without going
        // through incrementRequestCount.
        repository.requestCounts.put(Permission.CAMERA.manifestPermission, 1);

        ((Session) component.getTimeProvider()).end();

        assertTrue(repository.requestCounts.isEmpty());
    }
}
