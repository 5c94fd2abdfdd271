package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.scenes.MainHudScene;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The HUD's progress panel and its full-version button: a finished task shows on its puzzle icon
 * and the first star, and a tap on a puzzle icon opens the progress puzzle; in the full version the
 * full-version button and the toothpaste count are hidden; without a loaded rewarded video the
 * rewarded button and its badge are hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class HudTest {
    private final long deadline = System.currentTimeMillis() + 60000;

    @Before
    public void wheelNotDue() {
        TestGame.wheelNotDue();
    }

    @Test
    public void finishedShoweringShowsOnThePuzzleIconAndStarAndTheIconOpensThePuzzle() {
        // The player has showered all but a moment of the goal's five seconds.
        RuntimeEnvironment.getApplication().getBaseContext().getSharedPreferences("userProgress", Context.MODE_PRIVATE).edit()
                .putLong("totalShoweringTimeMs", 4900).commit();
        ActivityController<Main> controller = TestGame.loaded(deadline).resume().visible();
        Main main = controller.get();
        MainHudScene hud = main.getSceneManager().hud;
        assertEquals(R.drawable.hud_puzzle_two, shownImage(hud.puzzleIconTwo));

        View shower = main.findViewById(R.id.showerButton);
        GingerTouchTest.touch(shower, MotionEvent.ACTION_DOWN, 1, 1);
        // The star and the icon show the done task, animated (or still, once the HUD refreshes).
        TestGame.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return hud.secondStarIcon.getDrawable() != hud.starOneEmpty;
        }, deadline);
        GingerTouchTest.touch(shower, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(List.of(R.drawable.gilice_anim, R.drawable.hud_puzzle_two_done).contains(shownImage(hud.puzzleIconTwo)));
        assertSame(hud.starTwoEmpty, hud.thirdStarIcon.getDrawable());

        hud.puzzleIconTwo.performClick();
        assertTrue(main.progressPuzzleViewHelper.isShown());
        controller.pause();
    }

    @Test
    public void theFullVersionHidesTheFullVersionButtonAndTheToothpasteCount() {
        // A bought full version, as the purchase keeps it.
        Context app = RuntimeEnvironment.getApplication().getBaseContext();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("unlimited", true).commit();
        Main main = TestGame.loaded(deadline).get();

        assertEquals(View.GONE, main.findViewById(R.id.fullVersionButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.toothPasteCount).getVisibility());
    }

    @Test
    public void theRewardedBadgeStaysHiddenWhileTheRewardedButtonIs() {
        // The ads' and compliance's components that an earlier test built hold its application.
        ad.factory.ControllerHolder.instance = null;
        compliancedi.ComplianceAppComponentHolder.INSTANCE.setInstance(null);
        ActivityController<Main> controller = TestGame.loaded(deadline).resume().visible();
        Main main = controller.get();
        // Timed brushing hides the HUD; a back press ends it, and the HUD shows again with Ginger.
        TestGame.tap(main.findViewById(R.id.brushingTimerButton));
        assertSame(main.getToothbrushTimerState(), main.getStateManager().current);
        main.onBackPressed();
        TestGame.idleUntil(() -> main.getStateManager().current == main.getMainState(), deadline);

        assertEquals(View.GONE, main.findViewById(R.id.rewardedButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rewardedBadge).getVisibility());
        controller.pause();
    }

    private static int shownImage(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
