/*
 * Opens an alert through a FriendsBaseActivity subclass and checks that tapping its accept button
 * closes it and frees its id. GameActivity leaves loadGame empty and builds each dialog itself: it
 * inflates the alert layout, sets a DialogAnswer as the view's accept listener and wraps the view
 * in a PopupDialog. The test registers FelisInitProvider, opens dialog 4 through
 * checkAndOpenDialog, taps the accept button with synthetic touch events and runs the main looper
 * before checking the result.
 */
package app.dialog2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import app.dispatch3.MultiTypeHandler;

import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.gui.dialog.AlertDialogView;
import com.ixtenix.talkingginger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {

    public static class GameActivity extends FriendsBaseActivity {
        /**
         * Kept so the test can reach the inflated view and its fields.
         */
        AlertDialogView view;

        @Override
        public void loadGame() {
        }

        @Override
        protected Dialog createDialog(int dialogId) {
            view = (AlertDialogView) LayoutInflater.from(this).inflate(R.layout.alert_dialog, null);
            // The answer action is given the id of the dialog being built, which ties the accept
            // to that dialog.
            view.acceptListener = new DialogAnswer(new MultiTypeHandler(this, 13), new DialogAnswerAction(this, dialogId));
            PopupDialog dialog = new PopupDialog(view);
            dialog.dialogView = view;
            return dialog;
        }
    }

    /**
     * Laying the button out at 100 by 40 gives it bounds that contain the point (10, 10). A down
     * and an up at that point then count as a click.
     */
    private static void tap(View button) {
        button.layout(0, 0, 100, 40);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void acceptingTheOpenedAlertClosesIt() {
        // The provider is set up first so it is in place before the activity is built.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        Dialog dialog = activity.checkAndOpenDialog(4);
        assertTrue(dialog.isShowing());
        // The first show attaches the dialog to its view, which binds the buttons.
        assertTrue(activity.view.dialogAttached);
        assertSame(dialog, activity.view.dialog);

        tap(activity.view.findViewById(R.id.dialogAcceptButton));
        // Runs anything the click posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();

        // The answer dismissed the alert; its host dropped the answer callbacks.
        assertFalse(dialog.isShowing());
        assertNull(activity.view.acceptListener);
        // The id is free again, so the alert opens anew.
        assertTrue(activity.checkAndOpenDialog(4).isShowing());
    }
}
