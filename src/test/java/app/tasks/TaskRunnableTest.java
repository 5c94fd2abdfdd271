package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.ginger.scene.GingerState;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;
import ginger.scene.GingerFurPokeAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import scene.SceneManager;

/**
 * Kinds 5 and 6: when Ginger's fluffy or wet poke ends his fur is normal again; the scene moves on
 * to the brushing only while Ginger's scene is entered and the toothbrush was asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void aPokeEndResetsTheFurAndLeavesAnUnenteredSceneAlone() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        SceneManager scenes = main.getStateManager();
        GingerState ginger = main.getMainState();

        ginger.setFur(MainState$GingerFur.FLUFFY);
        new TaskRunnable(new GingerFurPokeAction(ginger, 0), 5).run();
        assertEquals(MainState$GingerFur.NORMAL, ginger.furState);

        // Ginger's scene is current but not entered (onEnter has not run): a pending toothbrush
        // request does not open the brushing.
        ginger.setFur(MainState$GingerFur.WET);
        ginger.furReady = true;
        new TaskRunnable(new GingerFurPokeAction(ginger, 1), 6).run();
        assertEquals(MainState$GingerFur.NORMAL, ginger.furState);
        assertSame(ginger, scenes.current);
    }
}
