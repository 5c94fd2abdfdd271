/*
 * Checks that running the image update task with the argument 2 deletes the stored grid.addOnList
 * and videoLists files and keeps other files. The files are written with ThreadGuard.writeFile and
 * looked up under getFilesDir.
 */
package com.ixtenix.talkingfriends;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.popup.ThreadGuard;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageUpdateRunnableTest {
    @Test
    public void clearKindDeletesTheStoredWardrobeAndVideoLists() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ThreadGuard.writeFile(context, "grid.addOnList", "[]");
        ThreadGuard.writeFile(context, "videoLists", "[]");
        // other is a control that must survive, so the task removes only the named files, not the
        // whole directory.
        ThreadGuard.writeFile(context, "other", "x");

        new ImageUpdateRunnable(context, 2).run();

        File dir = context.getFilesDir();
        assertFalse(new File(dir, "grid.addOnList").exists());
        assertFalse(new File(dir, "videoLists").exists());
        // other still existing also shows that writeFile puts files under getFilesDir, so the two
        // false checks above come from deletion.
        assertTrue(new File(dir, "other").exists());
    }
}
