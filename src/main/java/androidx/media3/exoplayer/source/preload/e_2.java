/*
 * Supplier that wraps one stored object and, on every get, passes it to one of four
 * DefaultPreloadManager.Builder static methods, returning that result without caching it. Selector
 * 0 casts the object to LoadControl for f, 1 to RenderersFactory for g, 2 to BandwidthMeter for a,
 * and any other value to MediaSource.Factory for c.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class e_2 implements Supplier {
    public final int c;

    public final Object d;

    public e_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.c) {
            case 0:
                return DefaultPreloadManager.Builder.f((LoadControl) this.d);
            case 1:
                return DefaultPreloadManager.Builder.g((RenderersFactory) this.d);
            case 2:
                return DefaultPreloadManager.Builder.a((BandwidthMeter) this.d);
            default:
                return DefaultPreloadManager.Builder.c((MediaSource.Factory) this.d);
        }
    }
}
