package com.ixtenix.talkingginger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;

import server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import renderer.AnimationRenderer;
import splash.ViewTicker;
import renderer.TaskHandler;

/**
 * Starts the program under Robolectric (the README's start command; left out of the test run):
 * creates the Application from the manifest, takes the launcher activity (the splash screen) to
 * its end, then the game, Main, which it starts, through its lifecycle in a device's order and
 * prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAssetList.class)
public class ProgramStart {
    @Test
    public void start() throws InterruptedException {
        // The maker's servers are the stand-in server here.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's init providers at process start; Robolectric leaves it to
        // the test.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        System.out.println("FelisInitProvider created");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        System.out.println("FelisBillingInitProvider created");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ixtenix.talkingginger.androidx-startup");
        System.out.println("InitializationProvider created");
        System.out.println("Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        // The launcher, the splash screen, plays its animation and then starts the game.
        ActivityController<ViewTicker> launcher = Robolectric.buildActivity(ViewTicker.class).setup();
        long splashEnd = System.currentTimeMillis() + 30000;
        while (!launcher.get().isFinishing() && System.currentTimeMillis() < splashEnd) {
            // Robolectric leaves the window hidden; shown, as on a device, it plays its animation.
            launcher.get().animationView.onVisibilityAggregated(true);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        System.out.println("Launcher: " + launcher.get().getClass().getName() + " finished, started " + next.getComponent().getClassName());
        // As on a device, the game is created, started and resumed before the launcher stops.
        launcher.pause();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, next).setup();
        launcher.stop().destroy();
        Main main = controller.get();
        // The game loads on its own thread behind the loading screen, which hides once it has.
        long deadline = System.currentTimeMillis() + 30000;
        while (main.getFriendsLoadingScreen().isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Activity: " + main.getClass().getName() + " resumed, game loaded; its screen:");
        print(main.getWindow().getDecorView(), "");
        // At a first start the consent page shows over the game.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            System.out.println("Dialog over " + ((ContextWrapper) consent.getContext()).getBaseContext().getClass().getName() + ":");
            print(consent.getWindow().getDecorView(), "");
        }
        // The renderer's own thread takes the main state's default animation.
        TaskHandler renderQueue = (TaskHandler) AnimationRenderer.getInstance().renderThread.target;
        while (renderQueue.currentTask == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        System.out.println("The renderer plays " + renderQueue.currentTask.getName());
        controller.pause().stop().destroy();
        System.out.println("Activity destroyed");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
