/*
 * Unit tests for the vivo listener classes, which turn SDK callbacks into AdEventListener calls
 * and InitResult values. The recording listener adds a name for each plain event and adds error
 * objects as themselves, so each test reads the order and content of the calls from one list.
 * RewardVideoAdListener and VivoVideoListener reach the listener through a WeakReference.
 * AdInitCallback passes results to a consumer and sets the static AdParamsFactory.initialized
 * flag, which the last test clears because it is shared.
 */
package bralatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.ads.api.AdEventListener;
import app.ads.api.InitResult;
import app.ads.errors.AdLoadError;
import app.ads.errors.AdPlayError;

public class VivoListenersTest {
    /**
     * Shared by every callback of the listener below, in the order they were called.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Adds names for plain events, and the AdLoadError or AdPlayError objects themselves for
     * errors.
     */
    private final AdEventListener listener = new AdEventListener() {
        @Override public void addCallback(AdLoadError e) { events.add(e); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdFailed() { events.add("failed"); }
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdShown() { events.add("shown"); }
        @Override public void onRewarded() { events.add("rewarded"); }
        @Override public void setDelegate(AdPlayError e) { events.add(e); }
        @Override public void onRewardEarned() { events.add("earned"); }
    };

    @Test
    public void aRewardVideoLoadFailureMapsVivoCodesToLoadErrorTypes() {
        RewardVideoAdListener rewarded = new RewardVideoAdListener(new WeakReference<>(listener));
        // A ready rewarded video is reported as loaded.
        rewarded.onAdReady();
        // Known vivo code 40215 becomes load error code 2; the message joins the code and the vivo
        // text with ", ".
        rewarded.onAdFailed(new VivoAdError(40215, "x"));
        // An unmapped code falls back to 9, and a null vivo message is written as "null".
        rewarded.onAdFailed(new VivoAdError(12345, null));
        // Reward verification is reported through onRewardEarned.
        rewarded.onRewardVerify();
        assertEquals("loaded", events.get(0));
        AdLoadError first = (AdLoadError) events.get(1);
        assertEquals(2, first.code);
        assertEquals("40215, x", first.message);
        AdLoadError unknown = (AdLoadError) events.get(2);
        assertEquals(9, unknown.code);
        assertEquals("12345, null", unknown.message);
        assertEquals("earned", events.get(3));
    }

    @Test
    public void aVideoPlayErrorMapsKnownCodesAndElseGivesFour() {
        VivoVideoListener video = new VivoVideoListener(1, new WeakReference<>(listener));
        // Known vivo code 402113 becomes play error code 2.
        video.onVideoError(new VivoAdError(402113, "x"));
        // Code 7 is not mapped, so the play error gets the fallback code 4.
        video.onVideoError(new VivoAdError(7, "y"));
        AdPlayError known = (AdPlayError) events.get(0);
        assertEquals(2, known.code);
        assertEquals("402113, x", known.message);
        assertEquals(4, ((AdPlayError) events.get(1)).code);
        // A listener that is gone is not called.
        new VivoVideoListener(0, new WeakReference<>(null)).onVideoError(new VivoAdError(402113, "x"));
        // Still only the two errors above; the empty reference added nothing.
        assertEquals(2, events.size());
    }

    @Test
    public void theInitCallbackRecordsTheSdkStateAndReportsTheResult() {
        List<Object> results = new ArrayList<>();
        AdInitCallback callback = new AdInitCallback(results::add);
        // A failure leaves the flag false and reports Failed, with the numeric code as the string
        // "5".
        callback.failed(new VivoAdError(5, "no network"));
        assertFalse(AdParamsFactory.initialized);
        assertEquals(new InitResult.Failed("5", "no network"), results.get(0));
        // A success sets the flag and reports the Completed singleton.
        callback.suceess();
        assertTrue(AdParamsFactory.initialized);
        assertSame(InitResult.Completed.INSTANCE, results.get(1));
        // The flag is static and outlives this test, so it is cleared for the tests that follow.
        AdParamsFactory.initialized = false;
    }
}
