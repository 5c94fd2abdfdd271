/*
 * Runnable holding a selector and two untyped references that, when run, casts them for one of
 * three static calls. Selector 0 passes an AdPrepareListener and a MediaPeriodId to
 * AdPrepareListener.b, and 1 passes a ComponentListener and an AdPlaybackState to
 * ComponentListener.a. Any other value passes an AdsMediaSource and a Timeline to
 * AdsMediaSource.c.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public final class e_2 implements Runnable {
    public final int c;

    public final Object d;

    public final Object e;

    public e_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AdsMediaSource.AdPrepareListener.b((AdsMediaSource.AdPrepareListener) this.d, (MediaSource.MediaPeriodId) this.e);
                break;
            case 1:
                AdsMediaSource.ComponentListener.a((AdsMediaSource.ComponentListener) this.d, (AdPlaybackState) this.e);
                break;
            default:
                AdsMediaSource.c((AdsMediaSource) this.d, (Timeline) this.e);
                break;
        }
    }
}
