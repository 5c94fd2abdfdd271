/*
 * Checks that the cutout resolver gives a notch rectangle for a device model it knows and null for
 * one it doesn't. Robolectric runs it with a 1920x1080 landscape mdpi configuration. A stub
 * activity supplies the default display. A helper builds the resolver on a lifecycle tracker whose
 * coroutine work runs on the unconfined dispatcher. The returned areas then go through
 * DisplaySafeAreas.findFirstSafeArea with the left-edge function to get the inset.
 */
package display.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import app.buildinfo.AdvertisingIdProvider;
import app.buildinfo.AppLifecycleTracker;
import app.buildinfo.WebViewHolder;
import app.coroutines.DisplaySize;
import app.orientation2.Orientation2;
import app.state.ApplicationState;
import app.uid.UidRetriever;
import cutout.DisplaySafeAreas;
import cutout.LeftSafeAreaFunction;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import obstruction.ObstructionArea;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class DeviceCutoutSafeAreaResolverTest {

    /**
     * Minimal application state for the tracker; createUnsafe builds a LifecycleRegistry that
     * skips its main-thread checks.
     */
    private static final class State implements ApplicationState {
        final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    /** The test activity's context has no display of its own, so it names the default one. */
    public static final class DisplayActivity extends Activity {
        @Override
        public Display getDisplay() {
            return ((DisplayManager) getSystemService(DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
        }
    }

    /**
     * Builds a new resolver on each call. Every dispatcher is Dispatchers.Unconfined, so coroutine
     * work runs inline on the test thread, and the preferences supplier opens a file named "t" in
     * private mode (0).
     */
    private static DeviceCutoutSafeAreaResolver resolver() {
        Context context = RuntimeEnvironment.getApplication();
        AdvertisingIdProvider ads = new AdvertisingIdProvider(context, Dispatchers.getUnconfined(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), () -> null);
        AppLifecycleTracker tracker = new AppLifecycleTracker(new State(), context, new UidRetriever(), ads,
                () -> context.getSharedPreferences("t", 0),
                new WebViewHolder(() -> context, Dispatchers.getUnconfined()), Dispatchers.getUnconfined());
        return new DeviceCutoutSafeAreaResolver(tracker);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aKnownModelsNotchIsTurnedToTheLeftEdgeInLandscape() {
        // setup() drives the activity through create, start and resume so it is attached before
        // the resolver reads it.
        Activity activity = Robolectric.buildActivity(DisplayActivity.class).setup().get();
        // ShadowBuild.setModel rewrites Build.MODEL; the second half of the test sets it again to
        // a model the resolver has no entry for.
        ShadowBuild.setModel("ONEPLUS A6003");
        List<ObstructionArea> areas = (List<ObstructionArea>) resolver().resolveSafeArea(activity, Orientation2.LANDSCAPE, null);
        assertEquals(Collections.singletonList(new ObstructionArea(0, 362, 80, 718, false)), areas);
        // The left-edge function turns the single area into an inset of 80, the same as the third
        // constructor value of the expected area.
        assertEquals(80, DisplaySafeAreas.findFirstSafeArea(areas, new DisplaySize(1920, 1080), Orientation2.LANDSCAPE, LeftSafeAreaFunction.INSTANCE));

        ShadowBuild.setModel("Pixel 7");
        // A model with no entry gives null, not an empty list.
        assertNull(resolver().resolveSafeArea(activity, Orientation2.LANDSCAPE, null));
    }
}
