/*
 * A real PermissionRequester, backed by a preferences-based PermissionRepository and the lifecycle
 * scope of a resumed activity, is wrapped in PermissionHandler. Two listeners are registered, and
 * a PermissionStatusCallback is invoked on the handler to check that each listener receives the
 * same single result.
 */
package app.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsLogger;
import app.analytics2.AnalyticsEvent;
import app.permission.Permission;
import app.permission.PermissionRepository;
import app.permission.PermissionRequestResult;
import app.permission.PermissionRequester;
import app.permission.PermissionStateHolder;
import app.permission.PermissionStatus;
import app.permission.PermissionStatusCallback;
import app.session.Session;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionHandlerTest {
    @Test
    public void aPermissionStatusReachesEachRegisteredResultCallback() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("perm-handler-test", Context.MODE_PRIVATE);
        // setup() brings the activity to the resumed state, and its lifecycleScope becomes the
        // requester's scope.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A logger that drops every event and reports no flag value.
        AnalyticsLogger analytics = new AnalyticsLogger() {
            @Override
            public void logEvent(AnalyticsEvent event) {
            }

            @Override
            public Boolean getFlag(String name) {
                return null;
            }
        };
        PermissionRequester requester = new PermissionRequester(new PermissionStateHolder(),
                new PermissionRepository(new Session(), () -> prefs, Dispatchers.getIO()), analytics,
                LifecycleOwnerKt.getLifecycleScope(activity));
        PermissionHandler handler = new PermissionHandler(requester);
        List<PermissionRequestResult> first = new ArrayList<>();
        List<PermissionRequestResult> second = new ArrayList<>();
        // Each method reference appends to its own list, so the two lists show separately what
        // each listener received.
        handler.permissionListeners.add(first::add);
        handler.permissionListeners.add(second::add);

        // Status 0 for the microphone comes back here as a GRANTED result with wasDialogShown set,
        // as the checks below show.
        new PermissionStatusCallback(Permission.MICROPHONE, 0).invoke(handler);

        assertEquals(1, first.size());
        // assertEquals compares the lists element by element, so the second listener received a
        // result equal to the first one's.
        assertEquals(first, second);
        assertSame(Permission.MICROPHONE, first.get(0).permission);
        assertSame(PermissionStatus.GRANTED, first.get(0).permissionState);
        assertTrue(first.get(0).wasDialogShown);
    }
}
