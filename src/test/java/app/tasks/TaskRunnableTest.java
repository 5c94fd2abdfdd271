/*
 * Two TaskRunnable kinds are run directly on the test thread. Kind 5, with a GingerFurPokeAction,
 * returns the main state's fur from FLUFFY to NORMAL. Kind 24, with an ActionCommand named
 * "vibrate" owned by a ClockWidget, must start the system vibrator and leave the scene running.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Vibrator;
import app.ginger.scene.GingerState;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;
import com.zk.adengine.lk_command.ActionCommand;
import com.zk.adengine.lk_sdk.ClockWidget;
import com.zk.adengine.lk_sdkwrapper.SdkWrapper;
import ginger.scene.GingerFurPokeAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Kind 5: when Ginger's fluffy poke ends his fur is normal again. Kind 24: an ad script's action. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void aPokeEndResetsTheFur() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        GingerState ginger = main.getMainState();

        // The fur is set to FLUFFY first, so the reset is visible.
        ginger.setFur(MainState$GingerFur.FLUFFY);
        new TaskRunnable(new GingerFurPokeAction(ginger, 0), 5).run();
        assertEquals(MainState$GingerFur.NORMAL, ginger.furState);
    }

    @Test
    public void theVibrateActionVibratesAndKeepsTheAdScene() {
        Context app = RuntimeEnvironment.getApplication();
        ClockWidget scene = new ClockWidget();
        // The command reaches the vibrator through the context of the scene's wrapper, so that
        // chain is filled in by hand.
        scene.sdkWrapper = new SdkWrapper();
        scene.sdkWrapper.context = app;
        ActionCommand vibrate = new ActionCommand();
        vibrate.owner = scene;
        vibrate.name = "vibrate";

        new TaskRunnable(vibrate, 24).run();
        assertFalse(scene.stopped);
        // Robolectric's shadow Vibrator reports whether a vibration is running.
        assertTrue(Shadows.shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
