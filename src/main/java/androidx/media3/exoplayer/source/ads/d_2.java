/*
 * Runnable that stores a selector and three untyped references and, when run, casts them to the
 * parameter types of one of two static targets. Selector 0 calls
 * AdsMediaSource.AdPrepareListener.a with a listener, a MediaPeriodId and an IOException. Any
 * other selector calls ServerSideAdInsertionMediaSource.a with the source, an ImmutableMap and a
 * Timeline.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;

public final class d_2 implements Runnable {
    public final int c;

    public final Object d;

    public final Object e;

    public final Object f;

    public d_2(Object receiver, int i, Object obj, Object obj2) {
        this.c = i;
        this.d = receiver;
        this.e = obj;
        this.f = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) this.d, (MediaSource.MediaPeriodId) this.e, (IOException) this.f);
                break;
            default:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.d, (ImmutableMap) this.e, (Timeline) this.f);
                break;
        }
    }
}
