package app.tasks;

import static org.junit.Assert.assertEquals;

import app.ginger.scene.GingerState;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;
import ginger.scene.GingerFurPokeAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Kind 5: when Ginger's fluffy poke ends his fur is normal again. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    @Test
    public void aPokeEndResetsTheFur() {
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        GingerState ginger = main.getMainState();

        ginger.setFur(MainState$GingerFur.FLUFFY);
        new TaskRunnable(new GingerFurPokeAction(ginger, 0), 5).run();
        assertEquals(MainState$GingerFur.NORMAL, ginger.furState);
    }
}
