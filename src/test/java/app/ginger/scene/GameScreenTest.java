/*
 * Builds Main with a FelisComponentImpl installed in ServiceLocator, then sends messages straight
 * to the toilet-paper GameScreen. It checks the state each message returns and the action each one
 * selects.
 */
package app.ginger.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import app.model.RequestManager;

import com.ixtenix.talkingginger.Main;

import cylavia.FartState;
import cylavia.SadState;

import di.FelisComponentImpl;
import felis.di.ServiceLocator;

import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.PreloadWebViewHolder;

/** The toilet-paper game: its actions, and the roll's ending picked once per round from the taps. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    @After
    public void clear() {
        // component is static, so clearing it keeps this setup out of other tests.
        ServiceLocator.component = null;
    }

    @Test
    public void rollEndingIsPickedOncePerRoundAndBackLeavesTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        Main main = Robolectric.buildActivity(Main.class).create().get();
        GameScreen screen = main.getCylaViaState();
        // 200 leaves for the main state, -3 keeps the game, and 0 is rejected.
        assertSame(main.getMainState(), screen.handleMessage(200));
        assertSame(screen, screen.handleMessage(-3));
        assertThrows(IllegalArgumentException.class, () -> screen.handleMessage(0));

        // With more taps than there are pending scores, message 203 picks SadState.
        int scores = ((TreeSet<?>) RequestManager.getInstance(main).pending).size();
        screen.tapCount = scores + 1;
        screen.handleMessage(203);
        assertTrue(screen.currentAction instanceof SadState);
        screen.tapCount = 0;
        screen.handleMessage(203);
        // Dropping tapCount to 0 does not change the ending; only clearing consumed below lets 203
        // pick again.
        assertTrue(screen.currentAction instanceof SadState);

        // The hint is the scene's view that onEnter's showScene would inflate.
        screen.sceneRef.hintView = new View(main);
        screen.consumed = false;
        screen.handleMessage(203);
        // With a hint view present and no taps, the new pick is LONG_FART, which also marks
        // puzzles as pending on the main state and hides the hint.
        assertEquals(GameScreen.FartType.LONG_FART, ((FartState) screen.currentAction).fartType);
        assertTrue(main.getMainState().puzzlesPending);
        assertEquals(View.GONE, screen.sceneRef.hintView.getVisibility());
    }
}
