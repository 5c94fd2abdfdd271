/*
 * Builds Main after registering FelisInitProvider, then drives the state manager. navigate 16
 * enters ToothbrushStateMachine, navigate -1 returns to the main state, and a second navigate 16
 * enters the brushing scene again. Panel visibility is checked on the scene manager's puzzlePanel.
 */
package app.ginger.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.scenes.ToothbrushPanel;

import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The HUD's toothbrush button (navigate 16) opens the brushing scene with its panels; back closes it and it opens again. */
@RunWith(RobolectricTestRunner.class)
public class BrushingSceneTest {
    @Test
    public void toothbrushButtonOpensTheBrushingSceneAgainAfterBack() {
        // The provider is set up before Main is built, so it is in place when the activity is
        // created.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        ToothbrushPanel panel = main.getSceneManager().puzzlePanel;

        main.getStateManager().navigate(16);
        assertTrue(main.getStateManager().current instanceof ToothbrushStateMachine);
        // The top view shows while brushing, and the bottom view is checked as gone after leaving.
        assertEquals(View.VISIBLE, panel.topView.getVisibility());

        main.getStateManager().navigate(-1);
        assertSame(main.getMainState(), main.getStateManager().current);
        assertEquals(View.GONE, panel.bottomView.getVisibility());

        main.getStateManager().navigate(16);
        assertTrue(main.getStateManager().current instanceof ToothbrushStateMachine);
    }
}
