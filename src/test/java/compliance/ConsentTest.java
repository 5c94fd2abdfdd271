package compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.gameoptions.BaseViewHolder;
import app.gameoptions.GameOptionsView;
import app.gameoptions.OptionsAdapter;

import app.session.Session;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.MainBannerTest;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bralatro.PreferencesSupplier;
import felis.di.ServiceLocator;
import preferencesettings.PreferenceCollectorBridge;
import server.StandInServer;

/**
 * Consent as the game asks for it: at the first start, through the launcher, the compliance state
 * comes from the stand-in server, the consent page is shown over the game and its answer is kept
 * where the ads read it, and the banner follows; the settings panel's "manage consent" opens the
 * page again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /** What the page's Accept button hands back (stubs/server/files/compliance/privacy-consent). */
    private static final String ACCEPT = "{\"aR\":\"PIPL\",\"sP\":{\"privacyConsent\":{\"accepted\":true}},\"cC\":[{\"id\":\"AGE_LIMIT_PASSED\"}]}";

    private String server;
    private Main main;
    private ActivityController<Main> controller;

    /** The process starts as on a device: its init providers, the launcher, then Main, resumed. */
    @Before
    public void start() {
        // The components an earlier test built hold that test's application; the device is online.
        MainBannerTest.prepareAds();
        server = StandInServer.start();
        controller = TestGame.launched();
        main = controller.get();
    }

    /** The game's renderer is the process's: the resumed game is paused for later tests. */
    @After
    public void pause() {
        controller.pause();
    }

    @Test
    public void firstStartShowsTheConsentPageOverTheGameAndKeepsTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebView page = waitForPage();
        assertEquals(server + "compliance/privacy-consent/", shadowOf(page).getLastLoadedUrl());
        // A dialog over the game, in the start's one session.
        assertSame(main, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertEquals(1L, ((Session) ServiceLocator.getTimeProvider()).getSessionId());

        accept(page);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.getSharedPreferences("O7CompliancePrivateHiddenPreferences", 0).getBoolean("O7Compliance_IsPrivacyConsentPassed", false));
        assertEquals(Boolean.TRUE, new PreferencesSupplier(app, 0).invoke());
        // The ads may load now: the banner's placeholder shows; the news is in, and no auto news
        // opens in the first session.
        View bannerView = main.findViewById(R.id.bannerView);
        TestGame.idleUntil(() -> MainBannerTest.placeholder(bannerView) != null, System.currentTimeMillis() + 60_000);
        View news = main.findViewById(R.id.friendsPromoView);
        TestGame.idleUntil(() -> news.getVisibility() == View.VISIBLE);
        assertFalse(main.newsGrid.autoController.active);
    }

    @Test
    public void manageConsentInTheSettingsPanelReopensTheConsentPage() throws Exception {
        WebView first = waitForPage();
        accept(first);

        // The settings panel (soft view -1) lists "manage consent" (row 5000); its page's row 5100
        // opens the consent page again.
        main.checkAndOpenSoftView(-1);
        tapRow(main, 5000);
        tapRow(main, 5100);
        WebView page = waitForPage();
        assertNotSame(first, page);
        assertEquals(server + "compliance/privacy-consent/?initiator=PREFERENCE_SETTINGS", shadowOf(page).getLastLoadedUrl());
        accept(page);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The system answers the microphone request that talking made as the game resumed; back
        // then reaches the open panel, which goes back from its page to its first one (row 5000).
        TestGame.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        TestGame.idleUntil(() -> !main.getOnBackPressedDispatcher().hasEnabledCallbacks());
        main.onBackPressed();
        tapRow(main, 5000);
    }

    /** The user taps the panel's row [id] once the panel shows it. */
    public static void tapRow(Main main, int id) throws InterruptedException {
        // The panel takes no second tap within 300 ms of the last; its list changes off the main thread.
        for (int wait = 0; wait < 250; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            GameOptionsView panel = main.gameOptionsHelper.getOptionsView();
            OptionsAdapter rows = panel.getGameOptionsAdapter();
            for (int i = 0; i < rows.getItemCount(); i++) {
                if (wait >= 15 && rows.getCurrentList().get(i).getId() == id) {
                    BaseViewHolder row = rows.createViewHolder(panel, rows.getItemViewType(i));
                    rows.bindViewHolder(row, i);
                    row.itemView.layout(0, 0, 300, 80);
                    long now = SystemClock.uptimeMillis();
                    row.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
                    row.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
                    return;
                }
            }
        }
        throw new AssertionError("the panel shows no row " + id);
    }

    /** The user taps Accept: the page hands its answer to the script interface. */
    public static void accept(WebView page) {
        ((PreferenceCollectorBridge) shadowOf(page).getJavascriptInterface("O7Compliance")).onPreferenceCollectionCompleted(ACCEPT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static WebView waitForPage() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                WebView page = find(dialog.getWindow().getDecorView());
                if (page != null) {
                    return page;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no consent page was shown");
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
