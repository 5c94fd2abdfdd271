/*
 * Shows that a value posted to MainThreadLiveData does not reach an observer at once. It arrives
 * only when the main looper runs its queued work, and then exactly once.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainThreadLiveDataTest {

    @Test
    public void postedValueReachesObserverOnceOnTheMainThread() {
        MainThreadLiveData<String> data = new MainThreadLiveData<>();
        List<String> seen = new ArrayList<>();
        data.observeForever(seen::add);

        data.postValue("a");
        // Nothing yet: the delivery waits in the main looper's queue.
        assertEquals(0, seen.size());
        // Running the queued tasks delivers the posted value.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("a"), seen);
    }
}
