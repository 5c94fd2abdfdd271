/*
 * Puts a FelisComponentImpl into the ServiceLocator and tells the shadow package manager which two
 * links an app can open. It then builds a SingleGridViewHolder on a real activity and runs
 * DispatchRunnable twice. The first offer's action link resolves, so only that link is started and
 * the shown progress dialog closes. The second offer's action link resolves to nothing, so the
 * click link is started instead, with the offer's grid position 2, 3 appended as lx=2&ly=3. The
 * After hook clears the static component so later tests start without it.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.FrameLayout;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.ixbenia.view.SingleGridViewHolder;
import com.ixtenix.felis.ixbenia.data.GWOfferData;
import di.FelisComponentImpl;
import felis.di.ServiceLocator;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import webview.PreloadWebViewHolder;

/** Kind 26: a game wall offer click opens the offer's action link when an app takes it, else its click link with the grid position, and closes the progress dialog. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * The action link and the base click link, which every offer built here shares.
     */
    private static final String ACTION = "market://details?id=com.game.one";
    private static final String CLICK = "https://promo.example/click?o=1";

    @After
    public void clear() {
        // The component is static and would otherwise carry over into other tests.
        ServiceLocator.component = null;
    }

    private static void handles(Application app, String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.browser";
        info.activityInfo.name = "com.browser.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void anOfferClickOpensItsActionLinkOrElseItsPositionedClickLink() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.component = new FelisComponentImpl(new PreloadWebViewHolder(2), app, app);
        handles(app, ACTION);
        // The click link is registered with its position query already appended.
        handles(app, CLICK + "&lx=2&ly=3");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SingleGridViewHolder holder = new SingleGridViewHolder(new FrameLayout(activity), null, null, null, null);

        // IxbeNiaViewHolder.onItemClicked shows its progress dialog here; an earlier test may have
        // left a game dialog open.
        BaseDialog.showing.set(false);
        BaseDialog progress = new ConfirmDialog(activity, 1);
        progress.show();
        assertTrue(progress.isShowing());
        new DispatchRunnable(holder, 26, offer(ACTION), progress).run();
        assertEquals(ACTION, shadowOf(activity).getNextStartedActivity().getDataString());
        // Nothing else was started, so the click link is skipped when the action link can be
        // opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(progress.isShowing());

        // A new dialog that is never shown; in this case only the started intent is checked.
        new DispatchRunnable(holder, 26, offer("nothing://takes-this"), new ConfirmDialog(activity, 1)).run();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(CLICK + "&lx=2&ly=3", opened.getDataString());
    }

    private static GWOfferData offer(String actionUrl) {
        // Only the action URL varies per case. The grid position 2, 3 reappears as lx=2&ly=3 in
        // the expected click link.
        return new GWOfferData("com.game.one", "grid", 2, 3, "offer-1", actionUrl, CLICK, null, "sig", "payload");
    }
}
