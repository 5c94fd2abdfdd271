package com.ixtenix.talkingginger;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;

import server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program under Robolectric (the README's start command; left out of the test run):
 * creates the Application from the manifest, takes the launcher activity Main through its
 * lifecycle and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() {
        // The maker's servers are the stand-in on this machine.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's init providers at process start; Robolectric leaves it to
        // the test.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        System.out.println("FelisInitProvider created");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        System.out.println("FelisBillingInitProvider created");
        System.out.println("Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start();
        Main main = controller.get();
        System.out.println("Activity: " + main.getClass().getName() + " started; its screen:");
        print(main.getWindow().getDecorView(), "");
        controller.postCreate(null).resume().visible();
        System.out.println("Activity resumed");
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
