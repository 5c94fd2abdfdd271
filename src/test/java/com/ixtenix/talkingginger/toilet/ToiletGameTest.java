package com.ixtenix.talkingginger.toilet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import app.ginger.scene.GameScreen;
import app.scenes.PopupHolder;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;
import com.ixtenix.talkingginger.ads.InterstitialTest;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rendering.GameView;
import scene.render.ToiletRenderer;

/**
 * The toilet-paper game from the HUD's toilet button: Ginger points at the roll, the player pulls
 * the paper down until the roll is empty, the time goes on the score board, Ginger farts, the
 * board shows the time, and the game goes back to Ginger with the HUD. The player has consented, so
 * the ad exchange's banner shows above the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ToiletGameTest {
    private final long deadline = System.currentTimeMillis() + 60000;

    @Test
    public void toiletButtonPlaysTheRollToItsScoreAndBackToGinger() throws Exception {
        // A player who gave the consent: the banner shows above the game, as tall as its ad.
        ActivityController<Main> controller = InterstitialTest.startWithAds(true);
        shadowOf(Looper.getMainLooper()).idle();
        Main main = controller.get();
        View banner = main.findViewById(R.id.bannerView);
        // The ad exchange's banner, an MRAID page, is its bid's 320x50 dp (density 1 here).
        TestGame.idleUntil(() -> banner.getHeight() > 0, deadline);
        assertTrue(banner.findViewById(9999) instanceof WebView);
        assertEquals(50, banner.getHeight());

        View button = main.findViewById(R.id.toiletButton);
        touch(button, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() / 2f);
        touch(button, MotionEvent.ACTION_UP, button.getWidth() / 2f, button.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        GameScreen game = main.getCylaViaState();
        assertSame(game, main.getStateManager().current);
        PopupHolder scene = main.getSceneManager().menuController;
        GameView view = scene.gameView;
        shadowOf(Looper.getMainLooper()).idle();
        // The game's view keeps the screen's height below the banner.
        assertEquals(main.findViewById(R.id.mainView).getHeight() - 50, view.getHeight());
        ToiletRenderer roll = view.gameState;

        // Robolectric runs no GL: this thread draws the game view's frames as its GL thread would.
        Thread glThread = new Thread(() -> drawFrames(roll));
        glThread.start();
        // From the second frame the bars show; the roll settles after its intro.
        TestGame.idleUntil(() -> scene.topBar.getVisibility() == View.VISIBLE && !roll.intro, deadline);

        // The player pulls the paper down, again and again, until the roll is empty.
        while (!roll.atBottom && System.currentTimeMillis() < deadline) {
            float x = view.getWidth() * 0.3f;
            // A finger's slide spans a few frames.
            touch(view, MotionEvent.ACTION_DOWN, x, view.getHeight() * 0.1f);
            Thread.sleep(50);
            touch(view, MotionEvent.ACTION_MOVE, x, view.getHeight() * 0.5f);
            Thread.sleep(50);
            touch(view, MotionEvent.ACTION_UP, x, view.getHeight() * 0.9f);
            long until = System.currentTimeMillis() + 1500;
            TestGame.idleUntil(() -> roll.atBottom || System.currentTimeMillis() > until, deadline);
        }
        assertTrue(roll.atBottom);

        // Ginger farts; then the board shows the time the roll took.
        TestGame.idleUntil(() -> scene.scoreContainer.getVisibility() == View.VISIBLE, deadline);
        assertTrue(scene.scoreView.getText().toString().startsWith("Your time:"));
        assertEquals(1, game.rank);

        // Five seconds later the game is Ginger's again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestGame.idleUntil(() -> main.getStateManager().current == main.getMainState(), deadline);
        assertNull(scene.gameView);
        assertEquals(View.VISIBLE, main.getSceneManager().hud.container.getVisibility());
        glThread.interrupt();
        glThread.join();
        controller.pause();
    }

    /** The renderer's surface, then a frame every 16 ms until the thread is interrupted. */
    private static void drawFrames(ToiletRenderer roll) {
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("glGetIntegerv")) {
                ((int[]) args[1])[(int) args[2]] = 1024;
            }
            Class<?> type = method.getReturnType();
            return type == String.class ? "" : type == int.class ? 0 : type == boolean.class ? false : null;
        });
        roll.onSurfaceCreated(gl, null);
        roll.onSurfaceChanged(gl, 320, 480);
        while (!Thread.currentThread().isInterrupted()) {
            roll.onDrawFrame(gl);
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
