/*
 * Counts played ads on an AdSession target. When the count reaches a positive threshold, it sends
 * one impression through the session's bridge. It then fires complete, pause and play on the
 * state's surface and viewable on its dispatcher, and resets.
 */
package app.tasks;

import adstate.AdState;
import app.news.CanvasSurfaceBase;

import com.google.ads.interactivemedia.v3.api.Ad;

import y5.AdEventType;

public final class AdCounter {

    public Object target;

    public int count;

    public int threshold;

    public AdCounter(Object obj, int i, int i2) {
        this.target = obj;
        this.count = i;
        this.threshold = i2;
    }

    public void onAdPlayed(Ad ad) {
        int i = this.count + 1;
        this.count = i;
        int i2 = this.threshold;
        // A threshold of zero or less never fires. With threshold 3, the third call fires, since
        // count goes 1, 2, 3.
        if (i2 > 0 && i >= i2) {
            AdSession adSession = (AdSession) this.target;
            adSession.bridge.sendImpression(adSession.buildEventData(ad, null));
            // Zeroing both values means later calls never fire again until a new positive
            // threshold is stored.
            this.count = 0;
            this.threshold = 0;
            AdState state = adSession.state;
            AdEventType event = AdEventType.AD_COMPLETE;
            CanvasSurfaceBase canvasSurfaceBase = state.surface;
            canvasSurfaceBase.dispatch(event, state);
            canvasSurfaceBase.dispatch(AdEventType.AD_PAUSE, state);
            canvasSurfaceBase.dispatch(AdEventType.AD_PLAY, state);
            AdEventType adEventType = AdEventType.AD_VIEWABLE;
            state.dispatcher.dispatch(adEventType, state);
        }
    }

    public AdCounter() {
        this.target = new AdCounter[256];
        this.count = 0;
        this.threshold = 0;
    }

    public AdCounter(int i) {
    }
}
