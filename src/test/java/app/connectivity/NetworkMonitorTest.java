/*
 * Drives NetworkMonitor through a network appearing and disappearing under Robolectric's shadow
 * ConnectivityManager. The active network is given internet capability and a hand-driven lifecycle
 * registry stands in for the app lifecycle. Both coroutine arguments use the unconfined
 * dispatcher. Once the lifecycle reaches RESUMED, the test takes the callback the monitor
 * registered from the shadow and invokes it directly. The availability is checked at once, while
 * the loss is awaited on a latch.
 */
package app.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.lifecycle.AppLifecycleHolder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    @Test
    public void aNetworkThatComesAndGoesReachesTheListeners() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        // Set up before the monitor is built, so the state read after resuming sees a network with
        // internet capability.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);

        // createUnsafe builds a registry without main-thread checks, and it is driven only by
        // setCurrentState here, so an owner whose lifecycle is null is enough.
        LifecycleOwner owner = () -> null;
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        NetworkMonitor monitor = new NetworkMonitor(context, new AppLifecycleHolder(lifecycle),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), Dispatchers.getUnconfined());
        // A thread-safe list and a latch are used because the loss may be delivered from a thread
        // other than the test's.
        List<String> seen = new CopyOnWriteArrayList<>();
        CountDownLatch lost = new CountDownLatch(1);
        monitor.addListener(new ConnectivityCallback() {
            @Override
            public void onNetworkAvailable() {
                seen.add("available");
            }

            @Override
            public void onNetworkLost() {
                seen.add("lost");
                lost.countDown();
            }
        });
        // Resuming registers the monitor's network callback with the system.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        assertTrue(monitor.getConnectivityState().isConnected);
        // This takes the first callback the shadow holds, so the monitor must be the only
        // registrant in this test.
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();

        // Calling the callback by hand stands in for the system reporting the network.
        callback.onAvailable(network);
        assertEquals(List.of("available"), seen);

        // Still offline at the re-check three seconds later, so the loss reaches the listener.
        shadowOf(manager).setActiveNetworkInfo(null);
        callback.onLost(network);
        // Waits up to ten seconds for the loss. False here means the listener never heard it.
        assertTrue(lost.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("available", "lost"), seen);
        // After the loss, the monitor's own state also reads as disconnected.
        assertTrue(!monitor.getConnectivityState().isConnected);
    }
}
