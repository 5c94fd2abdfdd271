/*
 * The active network is given a capabilities object with nothing set. A NetworkMonitor runs on
 * Unconfined dispatchers with a lifecycle that is never moved, and CinemaViewModel gets a null
 * repository. After load(), the main looper is idled and the result is read from the view model's
 * public LiveData.
 */
package app.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.connectivity.NetworkMonitor;
import app.lifecycle.AppLifecycleHolder;
import app.obstructions.DataResult;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Offline, the cinema screen's load ends in the "network not available" error before any request. */
@RunWith(RobolectricTestRunner.class)
public class CinemaViewModelTest {

    @Test
    public void loadingWithoutANetworkReportsTheErrorAndNoData() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        // The owner returns no lifecycle; it only gives the registry an owner object.
        LifecycleOwner owner = () -> null;
        NetworkMonitor monitor = new NetworkMonitor(context, new AppLifecycleHolder(LifecycleRegistry.createUnsafe(owner)),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), Dispatchers.getUnconfined());
        // The repository is never reached offline.
        CinemaViewModel viewModel = new CinemaViewModel(null, monitor);

        viewModel.load(new MediaInput("media-1", null, null, 1), false);
        // Runs whatever the load posted to the main thread before the value is read.
        ShadowLooper.idleMainLooper();

        // The result must carry the error, hold no data and no longer be loading.
        DataResult<?> result = (DataResult<?>) viewModel.getPublicResultData().getValue();
        assertEquals("network not available", result.getError().getMessage());
        assertEquals(null, result.getData());
        assertFalse(result.isLoading());
    }
}
